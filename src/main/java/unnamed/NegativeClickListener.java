/*
 * Dialog click listener that forwards the dialog and clicked button index unchanged to the owner
 * helper's onDialogNegative method.
 */
package unnamed;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    private final MalwareRemovalHelper owner;

    NegativeClickListener(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDialogNegative(dialog, which);
    }
}
