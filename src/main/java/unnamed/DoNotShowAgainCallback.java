/*
 * Shared stateless negative-button handler for the prompt in runOrPrompt. It stores the
 * do-not-show-again preference, so later calls run their action without showing the dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DoNotShowAgainCallback implements MaterialDialog.SingleButtonCallback {

    static final MaterialDialog.SingleButtonCallback INSTANCE = new DoNotShowAgainCallback();

    private DoNotShowAgainCallback() {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SecurityAuditFragment.onPromptDoNotShowAgain(dialog, which);
    }
}
