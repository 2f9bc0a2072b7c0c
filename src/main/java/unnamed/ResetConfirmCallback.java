/*
 * Stateless singleton button callback for a MaterialDialog. Each click, with its dialog and
 * action, goes to the static TestPremiumActivity.onResetConfirmed, so no activity reference is
 * held.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class ResetConfirmCallback implements MaterialDialog.SingleButtonCallback
{
    public static final MaterialDialog.SingleButtonCallback INSTANCE = new ResetConfirmCallback();

    private ResetConfirmCallback()
    {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        TestPremiumActivity.onResetConfirmed(dialog, which);
    }
}
