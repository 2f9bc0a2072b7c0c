/*
 * Click listener that routes every click, with the clicked view, to onScanNowClicked on the
 * DashboardFragment given to its constructor.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardScanClickListener
implements View.OnClickListener {
    private final DashboardFragment fragment;

    public DashboardScanClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onScanNowClicked(view);
    }
}
