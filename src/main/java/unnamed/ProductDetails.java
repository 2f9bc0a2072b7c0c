/*
 * Describes this product for Gson with a fixed code, package name, version and version code, plus
 * a status. Without an Installation the defaults below stay, with the status taken from
 * PremiumStatus.NA. With one, the code and status are replaced from the installation and from
 * PremiumStore. Equality and hashing cover all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.common.enums.PremiumStatus;
import org.malwarebytes.antimalwarf.premium.keystone.model.entities.Installation;

public class ProductDetails {

    @SerializedName("code")
    private String code = "MBMA-C";

    @SerializedName("package_name")
    private String packageName = "org.malwarebytes.antimalwarf";

    @SerializedName("version")
    private String version = "3.2.0.4";

    /**
     * The version name and code are a fixed text and number set here, not read from the installed
     * package.
     */
    @SerializedName("version_code")
    private Integer versionCode = 3284;

    @SerializedName("status")
    private String status = PremiumStatus.NA.getStatus();

    public ProductDetails(Installation installation) {
        if (installation != null) {
            // code takes the value of the installation product's getStatus, and status takes the
            // premium label from the PremiumStore singleton at construction time.
            code = installation.getProduct().getStatus();
            status = PremiumStore.getInstance().getPremiumStatusLabel();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProductDetails)) {
            return false;
        } else {
            ProductDetails lhs = (ProductDetails) o;
            // Each field matches when both sides are null or equal.
            return !(this.code != null ? !this.code.equals(lhs.code) : lhs.code != null) && !(this.packageName != null ? !this.packageName.equals(lhs.packageName) : lhs.packageName != null) && !(this.version != null ? !this.version.equals(lhs.version) : lhs.version != null) && !(this.versionCode != null ? !this.versionCode.equals(lhs.versionCode) : lhs.versionCode != null) && !(this.status != null ? !this.status.equals(lhs.status) : lhs.status != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        int result1 = result * 31 + ProductDetails.class.getSimpleName().hashCode();
        result1 = result1 * 31 + (this.code != null ? this.code.hashCode() : 0);
        result1 = result1 * 31 + (this.packageName != null ? this.packageName.hashCode() : 0);
        result1 = result1 * 31 + (this.version != null ? this.version.hashCode() : 0);
        result1 = result1 * 31 + (this.versionCode != null ? this.versionCode.hashCode() : 0);
        result1 = result1 * 31 + (this.status != null ? this.status.hashCode() : 0);
        return result1;
    }
}
