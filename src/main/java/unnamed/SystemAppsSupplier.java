/*
 * Source for the SYSTEM_APPS branch. It returns the same full installed list as the other
 * suppliers; filtering happens later.
 */
package unnamed;

import java.util.concurrent.Callable;

final class SystemAppsSupplier implements Callable {
    static final Callable INSTANCE = new SystemAppsSupplier();

    private SystemAppsSupplier() {
    }

    @Override
    public Object call() {
        return PackageUtils.getInstalledApplications();
    }
}
