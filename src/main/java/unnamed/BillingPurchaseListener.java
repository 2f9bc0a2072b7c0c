/*
 * Adapts the billing helper's purchase callback to the fragment it was built with, handing each
 * finished purchase and its result to PremiumActiveFragment.onPurchaseResult.
 */
package unnamed;

import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

final class BillingPurchaseListener implements BillingHelper.PurchaseListener {

    private final PremiumActiveFragment fragment;

    BillingPurchaseListener(PremiumActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult arg0, Purchase arg1) {
        fragment.onPurchaseResult(arg0, arg1);
    }
}
