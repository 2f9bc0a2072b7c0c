/*
 * Holds a currency's code, read by Gson from the iso key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CurrencyInfo {

    @SerializedName("iso")
    public String isoCode;

}
