/*
 * Func0 given to Observable.defer, so that the list of installed apps is read only when the chain
 * is subscribed.
 */
package unnamed;

import rx.functions.Func0;

final class InstalledAppsSupplier implements Func0 {
    static final Func0 INSTANCE = new InstalledAppsSupplier();

    private InstalledAppsSupplier() {
    }

    @Override
    public Object call() {
        return RansomwareScanner.installedAppsObservable();
    }
}
