/*
 * Captures a DashboardFragment and an Activity so that, when run, it calls
 * adjustDashboardHeaderHeight with that activity, letting the adjustment wait until the Runnable
 * is executed.
 */
package unnamed;

import android.app.Activity;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardActivityRunnable
implements Runnable {
    private final DashboardFragment fragment;
    private final Activity activity;

    public DashboardActivityRunnable(DashboardFragment dashboardFragment, Activity activity) {
        this.fragment = dashboardFragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.fragment.adjustDashboardHeaderHeight(this.activity);
    }
}
