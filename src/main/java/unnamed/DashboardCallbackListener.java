/*
 * Adapts the IssuesFragment issues callback to a DashboardFragment: each onIssuesAction call
 * triggers refreshIssues on the captured fragment.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardCallbackListener
implements IssuesFragment.IssuesListener {
    private final DashboardFragment fragment;

    public DashboardCallbackListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onIssuesAction() {
        this.fragment.refreshIssues();
    }
}
