/*
 * Carries a bundle's price and currency as Gson-mapped fields and gives the localized gross price
 * as display text.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.google.gson.annotations.SerializedName;

public class BundlePrice {
    @SerializedName("price")
    public PriceInfo price;

    @SerializedName("currency")
    public CurrencyInfo currency;

    public String getDisplayPrice() {
        // A null price, a null gross, or blank localized text each give null; otherwise the text
        // is returned untrimmed.
        if (price == null ||
                price.gross == null ||
                StringUtils.isBlank(price.gross.localized)) {
            return null;
        }

        return price.gross.localized;
    }
}
