/*
 * Click listener that passes each click and its view to onFixIssuesClicked on the
 * DashboardFragment captured in the constructor, holding no other state.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardDetailsClickListener
implements View.OnClickListener {
    private final DashboardFragment fragment;

    public DashboardDetailsClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onFixIssuesClicked(view);
    }
}
