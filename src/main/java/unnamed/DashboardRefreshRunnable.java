/*
 * Runnable that, when executed, calls showStoragePermissionSnackbar on the DashboardFragment it
 * captured, so showing the snackbar can wait until then.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardRefreshRunnable
implements Runnable {
    private final DashboardFragment fragment;

    public DashboardRefreshRunnable(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void run() {
        this.fragment.showStoragePermissionSnackbar();
    }
}
