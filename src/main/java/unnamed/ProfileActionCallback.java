/*
 * Dialog button callback that forwards the dialog and the pressed DialogAction to the held
 * TestPremiumActivity's onRedeemInputConfirmed, which can use that action to tell the positive,
 * negative and neutral buttons apart.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class ProfileActionCallback implements MaterialDialog.SingleButtonCallback {
    private final TestPremiumActivity activity;

    public ProfileActionCallback(TestPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        activity.onRedeemInputConfirmed(dialog, action);
    }
}
