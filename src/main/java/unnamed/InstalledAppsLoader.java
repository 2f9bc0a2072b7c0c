/*
 * Loads the saved permission groups when the fragment's loading observable subscribes, which it
 * does on the I/O scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;

final class InstalledAppsLoader implements Callable {

    static final Callable INSTANCE = new InstalledAppsLoader();

    private InstalledAppsLoader() { }

    @Override
    public Object call() {
        return ScannerApi.getPermissionGroups();
    }
}
