/*
 * Listens on the monthly radio button and passes each change to
 * SubscriptionSelectionDialog.syncYearlyCheck, which sets the yearly button to the opposite state.
 */
package unnamed;

import android.widget.CompoundButton;

final class MonthlyToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final SubscriptionSelectionDialogBinding binding;

    MonthlyToggleListener(SubscriptionSelectionDialogBinding binding)
    {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SubscriptionSelectionDialog.syncYearlyCheck(binding, buttonView, isChecked);
    }
}
