/*
 * View click handler that passes each click, with its view, to the held TestPremiumActivity's
 * onRedeemClicked.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public final class RedeemClickListener implements View.OnClickListener
{
    private final TestPremiumActivity activity;

    public RedeemClickListener(TestPremiumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onRedeemClicked(view);
    }
}
