package unnamed;

import android.content.DialogInterface;

/**
 * Forwards the dialog's negative button to the fragment, which tracks no purchase and dismisses.
 */
final class CancelClickListener implements DialogInterface.OnClickListener
{
    private final SubscriptionSelectionDialog fragment;

    CancelClickListener(SubscriptionSelectionDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.onNegativeClicked(dialog, which);
    }
}
