package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

/**
 * What every telemetry message says about where it comes from: the app, its version and the
 * device's system and model.
 */
public class BaseTelemetry {
    @SerializedName(value = "product")
    private final String product;
    @SerializedName(value = "product_version")
    private final String productVersion;
    @SerializedName(value = "os_version")
    private final String osVersion = Build.VERSION.RELEASE;
    @SerializedName(value = "device_model")
    private final String deviceModel = Build.MODEL;

    public BaseTelemetry(Context context) {
        product = context.getPackageName();
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(product, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logErrorThrowable(this, "BaseTelemetry", e);
        }
        productVersion = version;
    }
}
