/*
 * Defers AppsListPresenter.fillAppInfo for one app until the Single from loadAppInfo is
 * subscribed, so its exceptions reach that Single's error path.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class AppInfoLoader implements Callable {
    private final ScannableAppInfo appInfo;

    AppInfoLoader(ScannableAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public Object call() throws Exception {
        return AppsListPresenter.fillAppInfo(appInfo);
    }
}
