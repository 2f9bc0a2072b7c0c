/*
 * View click handler that passes each click and its view to the held TestPremiumActivity's
 * onShowInstallationClicked. The activity is referenced strongly for as long as the listener
 * lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class ShowInstallationClickListener implements View.OnClickListener
{
    private final TestPremiumActivity activity;

    public ShowInstallationClickListener(TestPremiumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onShowInstallationClicked(view);
    }
}
