package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * The device's storage as the malware scan sees it.
 */
public final class DeviceSecurityUtil {
    private DeviceSecurityUtil() {
    }

    /**
     * The roots of the shared storage and of each mounted SD card, each once. The root of a card
     * is read from the app's own folder on it, which lies under Android/data.
     */
    public static List<String> getStoragePaths() {
        List<String> paths = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            paths.add(primary.getAbsolutePath());
        }
        Context context = HydraApp.getAppContext();
        for (File appDir : context.getExternalFilesDirs(null)) {
            if (appDir == null) {
                continue;
            }
            String path = appDir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            String root = index > 0 ? path.substring(0, index) : path;
            if (!paths.contains(root)) {
                paths.add(root);
            }
        }
        return paths;
    }
}
