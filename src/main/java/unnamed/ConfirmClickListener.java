/*
 * Dialog click listener that forwards the dialog and clicked button index unchanged to the owner
 * helper's onDialogCancelled method.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final MalwareRemovalHelper owner;

    ConfirmClickListener(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDialogCancelled(dialog, which);
    }
}
