/*
 * Callback that SubscriptionSelectionDialog invokes after a successful purchase, holding it only
 * weakly.
 */
package unnamed;

public interface PurchaseCompleteListener
{
    void onPurchaseComplete();
}
