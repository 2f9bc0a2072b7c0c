/*
 * Reacts to redeem-stage premium events for a PremiumPackageFragment, reading and writing its
 * redeeming flag, redeem dialog and dialog binding directly. REDEEM_START sets the flag. A success
 * event is acted on only while the flag is set, so a success with no redeem in progress does
 * nothing. A failure clears the flag and shows the key error. Events arrive through onNext.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.keystone.PremiumEvent;

class PremiumEventListener extends ObserverAdapter {

    final PremiumPackageFragment fragment;

    PremiumEventListener(PremiumPackageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static, so the shared PrefsResetDialogListener can call it without a fragment; once the
     * preference is false, the pro dialog condition below no longer holds.
     */
    static final void disableAutoStart(MaterialDialog dialog, DialogAction action) {
        Prefs.setShowProInNonPremium(false);
    }

    public void onPremiumEvent(PremiumEvent event) {
        AppLogger.logDebug(this, "startListeningForKeyStoneEvent", "event received: " + event.getStage().name());

        switch (event.getStage()) {
            case REDEEM_START:
                fragment.redeeming = true;
                break;

            case REDEEM_FINISH_SUCCESS:

                // Update interface.

                if (fragment.redeeming) {

                    PremiumPackageFragment.updateRedeemingState(fragment, false);

                    if (fragment.redeemDialog != null && fragment.redeemDialog.isShowing())
                        fragment.redeemDialog.dismiss();
                    // The pro dialog appears only for users who have pro features but no active
                    // premium, and only while the preference allows it.
                    if (!PremiumManager.getInstance().hasActivePremium() && PremiumManager.getInstance().hasProFeatures()
                        && Prefs.isShowProInNonPremium()) {
                        PremiumDialogs.showProDialog(fragment.getActivity(), PrefsResetDialogListener.INSTANCE);
                    }
                    // The listener is a weak reference to the host, so both the reference and its
                    // target must be non-null.
                    if (fragment.listener != null && fragment.listener.get() != null) {
                        fragment.listener.get().onPurchaseComplete();
                    }

                    // Cleared last, so a repeated success event after this point is ignored.
                    fragment.redeeming = false;
                }

                break;

            case REDEEM_FINISH_FAILED:
                fragment.redeeming = false;

                PremiumPackageFragment.updateRedeemingState(fragment, false);

                // binding2 stays null until the redeem dialog is first shown, so the error is set
                // only when the field exists.
                if (fragment.binding2 != null)
                    fragment.binding2.keyInputLayout.setError(fragment.getString(R.string.profile_license_key_input_error));
                break;
        }
    }

    @Override
    public void onNext(Object event) {
        onPremiumEvent((PremiumEvent) event);
    }
}
