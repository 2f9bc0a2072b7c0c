/*
 * Stateless negative-button callback for the redeem dialog that forwards to
 * PremiumPackageFragment.dismissDialog, which closes the dialog; one shared instance is reused.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {

    static final MaterialDialog.SingleButtonCallback INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public void onClick(MaterialDialog arg0, DialogAction arg1) {
        PremiumPackageFragment.dismissDialog(arg0, arg1);
    }
}
