/*
 * Dialog click listener that forwards the dialog and clicked button index unchanged to the owner
 * helper's onCancelClicked method.
 */
package unnamed;

import android.content.DialogInterface;

final class NeutralClickListener implements DialogInterface.OnClickListener {
    private final MalwareRemovalHelper owner;

    NeutralClickListener(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onCancelClicked(dialog, which);
    }
}
