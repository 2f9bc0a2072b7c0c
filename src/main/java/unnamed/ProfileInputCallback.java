/*
 * Shared stateless input callback that passes each input received from the dialog, together with
 * the dialog, to the static TestPremiumActivity.onInputChanged, so it needs no activity instance.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class ProfileInputCallback implements MaterialDialog.InputCallback {
    public static final MaterialDialog.InputCallback INSTANCE = new ProfileInputCallback();

    private ProfileInputCallback() {
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        TestPremiumActivity.onInputChanged(dialog, input);
    }
}
