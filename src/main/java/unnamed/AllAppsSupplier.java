/*
 * Defers PackageUtils.getInstalledApplications() until subscription, as the unfiltered source for
 * the default branch of getAppsOfType.
 */
package unnamed;

import java.util.concurrent.Callable;

final class AllAppsSupplier implements Callable {
    static final Callable INSTANCE = new AllAppsSupplier();

    private AllAppsSupplier() {
    }

    @Override
    public Object call() {
        return PackageUtils.getInstalledApplications();
    }
}
