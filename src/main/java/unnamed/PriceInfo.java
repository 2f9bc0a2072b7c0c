/*
 * Holds a price's gross amount text; BundlePrice reads its localized form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PriceInfo {

    @SerializedName("gross")
    LocalizedName gross;
}
