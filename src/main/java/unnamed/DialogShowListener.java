/*
 * Show listener installed by BaseBindingDialogFragment.onCreateDialog; once the dialog is shown,
 * it calls applyButtonStyles on that fragment with the shown dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogShowListener
implements DialogInterface.OnShowListener {
    private final BaseBindingDialogFragment dialog;

    DialogShowListener(BaseBindingDialogFragment baseBindingDialogFragment) {
        this.dialog = baseBindingDialogFragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        this.dialog.applyButtonStyles(dialogInterface);
    }
}
