/*
 * Shared, stateless dialog button callback that calls PremiumEventListener.disableAutoStart,
 * turning off the preference that lets the pro dialog appear for non-premium users.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class PrefsResetDialogListener implements MaterialDialog.SingleButtonCallback {

    static final MaterialDialog.SingleButtonCallback INSTANCE = new PrefsResetDialogListener();

    private PrefsResetDialogListener() {
    }

    @Override
    public void onClick(MaterialDialog arg0, DialogAction arg1) {
        PremiumEventListener.disableAutoStart(arg0, arg1);
    }
}
