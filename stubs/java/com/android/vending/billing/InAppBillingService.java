package com.android.vending.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing service, which the store app serves and which can't be
 * had here. It answers as the store does for a user who has paid nothing: billing is supported,
 * no product is listed with a price, no purchase is owned, and every purchase flow ends cancelled
 * by the user.
 *
 * Only code among the tests can change that: the hooks that give it an owned purchase or another
 * answer to a purchase flow are package-private, and no app class lives in this package.
 */
public final class InAppBillingService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ERROR = 6;

    /**
     * A purchase as the store reports it: its JSON data and the store's signature of that data.
     */
    public static final class StorePurchase {
        public final String purchaseData;
        public final String signature;

        StorePurchase(String purchaseData, String signature) {
            this.purchaseData = purchaseData;
            this.signature = signature;
        }
    }

    /**
     * How a purchase flow ended: the response code and, for RESULT_OK, the purchase made.
     */
    public static final class FlowResult {
        public final int responseCode;
        public final StorePurchase purchase;

        FlowResult(int responseCode, StorePurchase purchase) {
            this.responseCode = responseCode;
            this.purchase = purchase;
        }
    }

    private static final List<StorePurchase> owned = new ArrayList<>();
    private static StorePurchase paidPurchase;
    private static int flowResponse = RESULT_USER_CANCELED;

    private InAppBillingService() {
    }

    public static synchronized int isBillingSupported(String itemType) {
        return RESULT_OK;
    }

    /**
     * The localized prices of the given products, by product id; the stand-in lists none.
     */
    public static synchronized Map<String, String> getSkuPrices(String itemType, List<String> skus) {
        return Collections.emptyMap();
    }

    public static synchronized List<StorePurchase> getPurchases(String itemType) {
        return new ArrayList<>(owned);
    }

    /**
     * Runs the purchase of sku, replacing oldSkus when given. Unpaid, it ends cancelled by the
     * user (or with the answer a test set); paid, the purchase is owned from then on.
     */
    public static synchronized FlowResult launchPurchaseFlow(String itemType, List<String> oldSkus, String sku) {
        if (paidPurchase == null) {
            return new FlowResult(flowResponse, null);
        }
        owned.clear();
        owned.add(paidPurchase);
        return new FlowResult(RESULT_OK, paidPurchase);
    }

    /**
     * Test hook: the next purchase flows answer with this code, while unpaid.
     */
    static synchronized void setFlowResponse(int responseCode) {
        flowResponse = responseCode;
    }

    /**
     * Test hook: the user has paid; the store owns this purchase and a purchase flow returns it.
     */
    static synchronized void setPaid(String purchaseData, String signature) {
        paidPurchase = new StorePurchase(purchaseData, signature);
        owned.clear();
        owned.add(paidPurchase);
    }

    /**
     * Test hook: back to unpaid, with the flow cancelled by the user.
     */
    static synchronized void reset() {
        paidPurchase = null;
        owned.clear();
        flowResponse = RESULT_USER_CANCELED;
    }
}
