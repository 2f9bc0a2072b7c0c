/*
 * Source for the USER_INSTALLED branch. It returns the same full installed list as the other
 * suppliers; filtering happens later.
 */
package unnamed;

import java.util.concurrent.Callable;

final class UserAppsSupplier implements Callable {
    static final Callable INSTANCE = new UserAppsSupplier();

    private UserAppsSupplier() {
    }

    @Override
    public Object call() {
        return PackageUtils.getInstalledApplications();
    }
}
