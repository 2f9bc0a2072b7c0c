/*
 * Forwards each checked-state change of a CompoundButton to onRtpSwitchChanged on the captured
 * DashboardFragment, passing the button and its new isChecked value unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardCheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    private final DashboardFragment fragment;

    public DashboardCheckedChangeListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.onRtpSwitchChanged(compoundButton, isChecked);
    }
}
