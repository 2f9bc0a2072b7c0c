/*
 * Keeps one static DevModeConfig, built lazily by isDevMode or rebuilt on demand by reloadConfig
 * from a JSON file in the app's files directory. Any missing or unreadable file, empty text or
 * failed parse leaves a default config with dev mode off. isDevModeAndHelpUsEnabled works
 * separately, from two preference switches.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class DevModeHelper {

    /**
     * Null until the first reload; getConfig returns null if neither reloadConfig nor isDevMode
     * has run yet.
     */
    private static DevModeConfig config;

    public static DevModeConfig getConfig() {
        return config;
    }

    public static void reloadConfig() {
        // Starts from defaults before reading, so every early exit below still leaves a usable
        // config.
        config = new DevModeConfig();
        config.setDevMode(false);

        // read from the app's own files, which no other app can write
        File devModeFile = new File(HydraApp.getAppContext().getFilesDir(), "mbam_special_config.conf");
        String json = null;

        if (devModeFile.exists() && devModeFile.canRead()) {
            try {
                json = FileUtils.readText(devModeFile, "utf-8");
            } catch (IOException e) {
                // On a read error json stays null, and the default config is kept.
                AppLogger.logErrorThrowable("DevModeHelper", "updateData", e);
            }

            // dev mode is on only when the config file parses
            if (json != null && !json.isEmpty()) {
                DevModeConfig devConfig = (DevModeConfig) JsonUtil.fromJson(json, DevModeConfig.class);
                if (devConfig != null) {
                    config = devConfig;
                    config.setDevMode(true);
                }
            }
        }
    }

    public static boolean isDevMode() {
        if (config == null) {
            reloadConfig();
        }

        return config.isDevMode();
    }

    public static boolean isDevModeAndHelpUsEnabled() {
        // Reads only the two preferences; the loaded config is not consulted.
        return Prefs.isEnabledByRes(R.string.pref_key_dev_mode)
                && Prefs.isEnabledByRes(R.string.pref_key_help_us);
    }

}
