/*
 * Listens on the yearly radio button and passes each change to
 * SubscriptionSelectionDialog.syncMonthlyCheck, which sets the monthly button to the opposite
 * state.
 */
package unnamed;

import android.widget.CompoundButton;

final class YearlyToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final SubscriptionSelectionDialogBinding binding;

    YearlyToggleListener(SubscriptionSelectionDialogBinding binding)
    {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SubscriptionSelectionDialog.syncMonthlyCheck(binding, buttonView, isChecked);
    }
}
