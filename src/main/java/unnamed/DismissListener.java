/*
 * Dismiss listener that passes the dismissed dialog to the owner helper's onDialogDismissed each
 * time the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    private final MalwareRemovalHelper owner;

    DismissListener(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.onDialogDismissed(dialog);
    }
}
