/*
 * Copies a billing Purchase into a Gson-mapped record for the in-app part of a request. Instances
 * come only from fromPurchase. Every field is boxed, so a record made from null keeps all its
 * fields null, vendor included. Equality and hashing compare all seven fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.premium.billing.Purchase;

public class PurchaseRecord {

    @SerializedName("vendor")
    private String vendor;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("purchase_token")
    private String purchaseToken;

    @SerializedName("sku_id")
    private String skuId;

    /**
     * Boxed types let an unset flag, time or state be null instead of false or 0.
     */
    @SerializedName("auto_renewing")
    private Boolean autoRenewing;

    @SerializedName("purchase_time")
    private Long purchaseTime;

    @SerializedName("purchase_state")
    private Integer purchaseState;

    private PurchaseRecord(Purchase purchase) {
        if (purchase != null) {
            // The vendor is the fixed text Google Play and is set only alongside a real purchase.
            this.vendor = "Google Play";
            this.orderId = purchase.getOrderId();
            this.purchaseToken = purchase.getPurchaseToken();
            // The sku id is the purchase's product id.
            this.skuId = purchase.getProductId();
            this.autoRenewing = purchase.isAutoRenewing();
            // The time and state are copied as the Purchase reports them, with no conversion.
            this.purchaseTime = purchase.getPurchaseTime();
            this.purchaseState = purchase.getPurchaseState();
        }

    }

    /**
     * fromPurchase(null) returns a record, not null, whose fields are all null; two such records
     * are equal.
     */
    public static PurchaseRecord fromPurchase(Purchase purchase) {
        return new PurchaseRecord(purchase);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PurchaseRecord)) {
            return false;
        } else {
            PurchaseRecord lhs = (PurchaseRecord) o;
            // Fields match when both sides are null or equal, checked in declaration order.
            return !(this.vendor != null ? !this.vendor.equals(lhs.vendor) : lhs.vendor != null) && !(this.orderId != null ? !this.orderId.equals(lhs.orderId) : lhs.orderId != null) && !(this.purchaseToken != null ? !this.purchaseToken.equals(lhs.purchaseToken) : lhs.purchaseToken != null) && !(this.skuId != null ? !this.skuId.equals(lhs.skuId) : lhs.skuId != null) && !(this.autoRenewing != null ? !this.autoRenewing.equals(lhs.autoRenewing) : lhs.autoRenewing != null) && !(this.purchaseTime != null ? !this.purchaseTime.equals(lhs.purchaseTime) : lhs.purchaseTime != null) && !(this.purchaseState != null ? !this.purchaseState.equals(lhs.purchaseState) : lhs.purchaseState != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The simple class name's hash seeds the sum; each of the seven fields then adds result*31
        // plus its hash, with 0 for null.
        int result1 = result * 31 + PurchaseRecord.class.getSimpleName().hashCode();
        result1 = result1 * 31 + (this.vendor != null ? this.vendor.hashCode() : 0);
        result1 = result1 * 31 + (this.orderId != null ? this.orderId.hashCode() : 0);
        result1 = result1 * 31 + (this.purchaseToken != null ? this.purchaseToken.hashCode() : 0);
        result1 = result1 * 31 + (this.skuId != null ? this.skuId.hashCode() : 0);
        result1 = result1 * 31 + (this.autoRenewing != null ? this.autoRenewing.hashCode() : 0);
        result1 = result1 * 31 + (this.purchaseTime != null ? this.purchaseTime.hashCode() : 0);
        result1 = result1 * 31 + (this.purchaseState != null ? this.purchaseState.hashCode() : 0);
        return result1;
    }
}
