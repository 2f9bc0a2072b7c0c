package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The licence state a telemetry message reports: the premium status label (free, trial,
 * premium). It only reports; nothing reads it back.
 */
public class LicenseInfo {
    @SerializedName(value = "status")
    private final String status;

    public LicenseInfo(String status) {
        this.status = status;
    }
}
