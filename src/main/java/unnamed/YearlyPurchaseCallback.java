package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

/**
 * Routes a yearly purchase result to the fragment; all four callbacks share the same handling.
 */
final class YearlyPurchaseCallback implements BillingHelper.PurchaseListener {
    
    private final GetAndroidPremiumFragment owner;
    
    YearlyPurchaseCallback(GetAndroidPremiumFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        owner.onPurchaseResult(result, purchase);
    }
}
