package unnamed;

import android.content.DialogInterface;

/**
 * Forwards the dialog's negative button to the fragment, which tracks no purchase and dismisses,
 * or forwards every click of the removal helper's dialog to onOpenPickerClicked, passing the
 * button index unchanged.
 */
final class CancelClickListener implements DialogInterface.OnClickListener
{
    private final SubscriptionSelectionDialog fragment;
    private final MalwareRemovalHelper owner;

    CancelClickListener(SubscriptionSelectionDialog fragment)
    {
        this.fragment = fragment;
        this.owner = null;
    }

    CancelClickListener(MalwareRemovalHelper owner)
    {
        this.fragment = null;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (owner != null)
        {
            owner.onOpenPickerClicked(dialog, which);
            return;
        }
        fragment.onNegativeClicked(dialog, which);
    }
}
