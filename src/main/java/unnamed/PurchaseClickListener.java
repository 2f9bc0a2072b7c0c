/*
 * Positive-button handler that passes each click to SubscriptionSelectionDialog.onPositiveClicked,
 * which starts the purchase and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class PurchaseClickListener implements DialogInterface.OnClickListener
{
    private final SubscriptionSelectionDialog fragment;

    PurchaseClickListener(SubscriptionSelectionDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.onPositiveClicked(dialog, which);
    }
}
