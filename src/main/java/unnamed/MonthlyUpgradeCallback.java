/*
 * Forwards, unchanged, the result of the upgrade flow that GetAndroidPremiumFragment.onConfirm
 * starts when a SKU is already held, to that fragment's onPurchaseResult handler.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

final class MonthlyUpgradeCallback implements BillingHelper.PurchaseListener {
    
    private final GetAndroidPremiumFragment owner;
    
    MonthlyUpgradeCallback(GetAndroidPremiumFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        owner.onPurchaseResult(result, purchase);
    }
}
