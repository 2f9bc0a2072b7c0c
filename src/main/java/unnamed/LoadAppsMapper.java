/*
 * Final flatMap step of getScannableAppsOfType: passes the converted list and the captured Type to
 * loadAppsOfType, which returns a Single that sorts by the saved preference.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class LoadAppsMapper implements Mapper {
    private final AppsListPresenter presenter;
    private final ScannableAppInfo.Type type;

    LoadAppsMapper(AppsListPresenter presenter, ScannableAppInfo.Type type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public Object apply(Object input) {
        return presenter.loadAppsOfType(type, (List) input);
    }
}
