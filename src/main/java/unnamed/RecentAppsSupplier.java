/*
 * Source for the RECENTLY_USED branch. It returns the same full installed list as the other
 * suppliers; filtering happens later.
 */
package unnamed;

import java.util.concurrent.Callable;

final class RecentAppsSupplier implements Callable {
    static final Callable INSTANCE = new RecentAppsSupplier();

    private RecentAppsSupplier() {
    }

    @Override
    public Object call() {
        return PackageUtils.getInstalledApplications();
    }
}
