/*
 * Billing listener for a plain purchase flow. It forwards the BillingResult and Purchase to the
 * dialog's onPurchaseResult, the same handling ReplaceSubscriptionCallback uses.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

final class SubscribeCallback implements BillingHelper.PurchaseListener
{
    private final SubscriptionSelectionDialog fragment;

    SubscribeCallback(SubscriptionSelectionDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase)
    {
        fragment.onPurchaseResult(result, purchase);
    }
}
