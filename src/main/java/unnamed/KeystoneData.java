/*
 * Holds the installation token, license key and subscription id for Gson to send under their JSON
 * keys. The constructor copies the token and key from an Installation and keeps the subscription
 * id only when it is non-empty. Afterwards the key and id can be replaced, but the token cannot.
 * Equality and hashing cover all three fields.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.premium.keystone.model.entities.Installation;

public class KeystoneData {

    @SerializedName(value = "installation_token")
    private String installationToken;

    @SerializedName(value = "license_key")
    private String licenseKey;

    @SerializedName(value = "mwb_subscription_id")
    private String subscriptionId;

    public KeystoneData(Installation installation, String subscriptionId) {
        // A null installation leaves the token and key null.
        if (installation != null) {
            installationToken = installation.getInstallationToken();
            licenseKey = installation.getLicenseKey();
        }
        // An empty id is dropped, so empty and null look the same.
        if (!StringUtils.isEmpty(subscriptionId)) {
            this.subscriptionId = subscriptionId;
        }
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof KeystoneData)) {
            return false;
        } else {
            KeystoneData lhs = (KeystoneData) o;
            // Fields match when both are null or equal; any mismatch makes the objects unequal.
            return !(this.installationToken != null ? !this.installationToken.equals(lhs.installationToken) : lhs.installationToken != null) && !(this.licenseKey != null ? !this.licenseKey.equals(lhs.licenseKey) : lhs.licenseKey != null) && !(this.subscriptionId != null ? !this.subscriptionId.equals(lhs.subscriptionId) : lhs.subscriptionId != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The simple class name's hash seeds the sum, then each field adds result*31 plus its
        // hash, with 0 for null.
        int result1 = result * 31 + KeystoneData.class.getSimpleName().hashCode();
        result1 = result1 * 31 + (this.installationToken != null ? this.installationToken.hashCode() : 0);
        result1 = result1 * 31 + (this.licenseKey != null ? this.licenseKey.hashCode() : 0);
        result1 = result1 * 31 + (this.subscriptionId != null ? this.subscriptionId.hashCode() : 0);
        return result1;
    }
}
