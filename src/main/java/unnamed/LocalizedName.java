/*
 * Holds one localized text, read by Gson from the localized key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LocalizedName {

    @SerializedName(value = "localized")
    public String localized;
}
