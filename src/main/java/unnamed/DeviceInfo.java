/*
 * Describes the running Android device for Gson, reading OS version, SDK level, maker, model and
 * product name from Build when each instance is made. Only the machine id and uuid come from the
 * caller. Equality and hashing cover every field, so two instances from the same device differ
 * only if those two ids differ.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("os")
    private final String os = "Android";

    @SerializedName("os_version")
    private final String osVersion = Build.VERSION.RELEASE;

    /**
     * SDK_INT is stored as text, so level 26 becomes "26".
     */
    @SerializedName("sdk_version")
    private final String sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);

    @SerializedName("manufacturer")
    private final String manufacturer = Build.MANUFACTURER;

    @SerializedName("model")
    private final String model = Build.MODEL;

    @SerializedName("model_code")
    private final String modelCode = Build.PRODUCT;

    @SerializedName("machine_id")
    private String machineId;

    @SerializedName("uuid")
    private String uuid;

    /**
     * An empty or null id leaves its field null rather than storing an empty string, so both cases
     * look the same to equals and hashCode.
     */
    public DeviceInfo(String machineId, String uuid) {
        if (!StringUtils.isEmpty(machineId)) {
            this.machineId = machineId;
        }
        if (!StringUtils.isEmpty(uuid)) {
            this.uuid = uuid;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DeviceInfo)) {
            return false;
        } else {
            DeviceInfo lhs = (DeviceInfo) o;
            // The os check compares the other side with the fixed text "Android"; every other
            // field matches when both sides are null or equal.
            return "Android".equals(lhs.os) && !(this.osVersion != null ? !this.osVersion.equals(lhs.osVersion) : lhs.osVersion != null) && !(this.sdkVersion != null ? !this.sdkVersion.equals(lhs.sdkVersion) : lhs.sdkVersion != null) && !(this.manufacturer != null ? !this.manufacturer.equals(lhs.manufacturer) : lhs.manufacturer != null) && !(this.model != null ? !this.model.equals(lhs.model) : lhs.model != null) && !(this.modelCode != null ? !this.modelCode.equals(lhs.modelCode) : lhs.modelCode != null) && !(this.machineId != null ? !this.machineId.equals(lhs.machineId) : lhs.machineId != null) && !(this.uuid != null ? !this.uuid.equals(lhs.uuid) : lhs.uuid != null);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        int result1 = result * 31 + DeviceInfo.class.getSimpleName().hashCode();
        // The os term uses the same fixed text, so every instance adds the same amount for it.
        result1 = result1 * 31 + "Android".hashCode();
        result1 = result1 * 31 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
        result1 = result1 * 31 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
        result1 = result1 * 31 + (this.manufacturer != null ? this.manufacturer.hashCode() : 0);
        result1 = result1 * 31 + (this.model != null ? this.model.hashCode() : 0);
        result1 = result1 * 31 + (this.modelCode != null ? this.modelCode.hashCode() : 0);
        result1 = result1 * 31 + (this.machineId != null ? this.machineId.hashCode() : 0);
        result1 = result1 * 31 + (this.uuid != null ? this.uuid.hashCode() : 0);
        return result1;
    }
}
