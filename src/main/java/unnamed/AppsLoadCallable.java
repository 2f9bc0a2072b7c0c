/*
 * Calls applySavedSort for a fixed list and Type when the Single from loadAppsAsync is subscribed,
 * so the saved preferences are read then and not at construction.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class AppsLoadCallable implements Callable {
    private final AppsListPresenter presenter;
    private final ScannableAppInfo.Type type;
    private final List apps;

    AppsLoadCallable(AppsListPresenter presenter, ScannableAppInfo.Type type, List apps) {
        this.presenter = presenter;
        this.type = type;
        this.apps = apps;
    }

    @Override
    public Object call() throws Exception {
        // Returns the same list instance that was passed in, now sorted in place.
        return presenter.applySavedSort(type, apps);
    }
}
