/*
 * Callable for Observable.fromCallable that loads the installed package list when the app scan is
 * subscribed.
 */
package unnamed;

import java.util.concurrent.Callable;

final class InstalledAppsFunc implements Callable {
    static final Callable INSTANCE = new InstalledAppsFunc();

    private InstalledAppsFunc() {
    }

    @Override
    public Object call() {
        return PackageUtils.getInstalledPackages();
    }
}
