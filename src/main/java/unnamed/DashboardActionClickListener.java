/*
 * Click listener that forwards every click, with its view, to openScanProcess on the
 * DashboardFragment it was built with; it keeps no other state.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardActionClickListener
implements View.OnClickListener {
    private final DashboardFragment fragment;

    public DashboardActionClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openScanProcess(view);
    }
}
