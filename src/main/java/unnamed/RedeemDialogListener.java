/*
 * Positive-button callback of the redeem dialog that forwards to
 * PremiumPackageFragment.onRedeemDialogPositive, which redeems the typed key unless a redeem is
 * already running.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class RedeemDialogListener implements MaterialDialog.SingleButtonCallback {

    private final PremiumPackageFragment owner;

    RedeemDialogListener(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog arg0, DialogAction arg1) {
        owner.onRedeemDialogPositive(arg0, arg1);
    }
}
