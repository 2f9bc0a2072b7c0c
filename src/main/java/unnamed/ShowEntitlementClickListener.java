/*
 * View click handler that passes each click and its view to the held TestPremiumActivity's
 * onShowEntitlementClicked. The activity is referenced strongly for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class ShowEntitlementClickListener implements View.OnClickListener
{
    private final TestPremiumActivity activity;

    public ShowEntitlementClickListener(TestPremiumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onShowEntitlementClicked(view);
    }
}
