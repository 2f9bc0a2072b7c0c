/*
 * Wraps a payload map read by Gson and exposes four of its entries by key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PayloadResponse {

    @SerializedName(value = "payload")
    public HashMap<String, String> payload;

    /**
     * Returns null when the map is missing or lacks the key; a key stored with a null value also
     * gives null.
     */
    private String getPayloadValue(String key) {
        String value = null;
        if (payload != null && payload.containsKey(key)) {
            value = payload.get(key);
        }
        return value;
    }

    public String getSubscriptionId() {
        return getPayloadValue("mwb_subscription_id");
    }

    public String getUserId() {
        return getPayloadValue("mwb_user_id");
    }

    public String getEmail() {
        return getPayloadValue("email");
    }

    public String getLicenseKey() {
        return getPayloadValue("license_key");
    }


}
