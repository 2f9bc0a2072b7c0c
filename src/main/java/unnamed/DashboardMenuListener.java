/*
 * Implements MainMenuActivity's exit callback for a DashboardFragment: whenever onExit is called,
 * the captured fragment runs onMainMenuTopScroll. No other state is kept.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardMenuListener
implements MainMenuActivity.ExitListener {
    private final DashboardFragment fragment;

    public DashboardMenuListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onExit() {
        this.fragment.onMainMenuTopScroll();
    }
}
