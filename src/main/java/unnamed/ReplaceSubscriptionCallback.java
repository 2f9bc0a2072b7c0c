/*
 * Billing listener given to the subscription-replacement flow. It hands the BillingResult and
 * Purchase to the dialog's onPurchaseResult, the same path SubscribeCallback uses for a new
 * purchase.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

final class ReplaceSubscriptionCallback implements BillingHelper.PurchaseListener
{
    private final SubscriptionSelectionDialog fragment;

    ReplaceSubscriptionCallback(SubscriptionSelectionDialog fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase)
    {
        fragment.onPurchaseResult(result, purchase);
    }
}
