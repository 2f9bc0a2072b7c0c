/*
 * Click listener that routes every click, with the clicked view, to onUpdateNowClicked on the
 * DashboardFragment given to its constructor; it holds nothing else.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardUpdateClickListener
implements View.OnClickListener {
    private final DashboardFragment fragment;

    public DashboardUpdateClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onUpdateNowClicked(view);
    }
}
