/*
 * View click handler that passes each click, with its view, to the held TestPremiumActivity's
 * onUnredeemClicked.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class UnredeemClickListener implements View.OnClickListener
{
    private final TestPremiumActivity activity;

    public UnredeemClickListener(TestPremiumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onUnredeemClicked(view);
    }
}
