/*
 * Holds the request body sent for activation, with Gson mapping each of five parts to a JSON key.
 * Callers fill it through chained with-methods, each of which stores its argument and returns the
 * same instance. Only the user and keystone parts can be read back. Equality and hashing cover all
 * five parts, so two requests built from equal parts compare equal.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ActivationRequest {

    @SerializedName("product")
    private ProductDetails product;

    @SerializedName("device")
    private DeviceInfo device;

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("keystone")
    private KeystoneData keystone;
    @SerializedName("in_app")
    private PurchaseRecord inAppPurchase;

    /**
     * Null is stored as given; no with-method checks its argument.
     */
    public ActivationRequest withInAppPurchase(PurchaseRecord inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
        return this;
    }

    public ActivationRequest withDevice(DeviceInfo deviceInfo) {
        this.device = deviceInfo;
        return this;
    }

    public ActivationRequest withKeystone(KeystoneData keystoneData) {
        this.keystone = keystoneData;
        return this;
    }

    public ActivationRequest withProduct(ProductDetails productDetails) {
        this.product = productDetails;
        return this;
    }

    public ActivationRequest withUser(UserInfo userInfo) {
        this.user = userInfo;
        return this;
    }

    public UserInfo getUser() {
        return user;
    }

    public KeystoneData getKeystone() {
        return keystone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ActivationRequest)) {
            return false;
        } else {
            ActivationRequest lhs = (ActivationRequest) o;
            // Each part matches when both sides are null or when the left part's equals accepts
            // the right one, so a null part never equals a set one.
            return !(this.product != null ? !this.product.equals(lhs.product) : lhs.product != null) && !(this.device != null ? !this.device.equals(lhs.device) : lhs.device != null) && !(this.user != null ? !this.user.equals(lhs.user) : lhs.user != null) && !(this.keystone != null ? !this.keystone.equals(lhs.keystone) : lhs.keystone != null) && !(this.inAppPurchase != null ? !this.inAppPurchase.equals(lhs.inAppPurchase) : lhs.inAppPurchase != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The simple class name's hash seeds the sum. Each part then folds in as result*31 plus
        // its hash, with 0 for null, in the same order that equals checks them.
        int result1 = result * 31 + ActivationRequest.class.getSimpleName().hashCode();
        result1 = result1 * 31 + (this.product != null ? this.product.hashCode() : 0);
        result1 = result1 * 31 + (this.device != null ? this.device.hashCode() : 0);
        result1 = result1 * 31 + (this.user != null ? this.user.hashCode() : 0);
        result1 = result1 * 31 + (this.keystone != null ? this.keystone.hashCode() : 0);
        result1 = result1 * 31 + (this.inAppPurchase != null ? this.inAppPurchase.hashCode() : 0);
        return result1;
    }
}
