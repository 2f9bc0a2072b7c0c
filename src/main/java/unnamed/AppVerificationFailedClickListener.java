/*
 * Relays each click on the view it is set on to the held activity's onButtonClick, passing the
 * clicked view through unchanged.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.app_verification.AppVerificationFailedActivity;

public final class AppVerificationFailedClickListener implements View.OnClickListener {
    private final AppVerificationFailedActivity activity;

    public AppVerificationFailedClickListener(final AppVerificationFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onButtonClick(view);
    }
}
