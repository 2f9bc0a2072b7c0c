/*
 * Holds developer overrides that Gson fills from JSON, keyed by each field's SerializedName, with
 * most switches defaulting to off. The two time getters take a real timestamp and, when a week or
 * two-weeks switch is on, discard it for a time computed back from now. Both check the two-weeks
 * switch second, so it decides the result when both switches are on. devMode is not decided by the
 * JSON; DevModeHelper overwrites it after loading.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class DevModeConfig {

    /**
     * The JSON key is spelled differently from the field, and only the key counts when parsing.
     */
    @SerializedName(value = "overridenCountryCode")
    private String overriddenCountryCode;

    /**
     * No SerializedName, so Gson matches it by field name; DevModeHelper sets it after every load
     * anyway.
     */
    private boolean devMode;

    @SerializedName(value = "reportUrl")
    @Deprecated
    private String reportUrl = "https://stats.mbamupdates.com/";

    @SerializedName(value = "scheduleScanButtonShown")
    private boolean scheduleScanButtonShown = false;

    @SerializedName(value = "databaseReloadButtonShown")
    private boolean databaseReloadButtonShown = false;

    @SerializedName(value = "")
    private boolean blankKeyFlag = false;

    @SerializedName(value = "scanInstalledApps")
    private boolean scanInstalledApps = true;

    @SerializedName(value = "lastScan1WeekNotif")
    private boolean lastScan1WeekNotif = false;

    @SerializedName(value = "lastScan2WeeksNotif")
    private boolean lastScan2WeeksNotif = false;

    @SerializedName(value = "malwareDb1WeeksNotif")
    private boolean malwareDb1WeeksNotif = false;

    @SerializedName(value = "malwareDb2WeeksNotif")
    private boolean malwareDb2WeeksNotif = false;

    @SerializedName(value = "urlDb1WeeksNotif")
    private boolean urlDb1WeeksNotif = false;

    @SerializedName(value = "urlDb2WeeksNotif")
    private boolean urlDb2WeeksNotif = false;

    /**
     * The default -1 means no freeze time is set.
     */
    @SerializedName(value = "scanFreezeTimeMillis")
    private long scanFreezeTimeMillis = -1L;

    @SerializedName(value = "marketVersionReplacement")
    private String marketVersionReplacement = "";

    @SerializedName(value = "keystoneMachineId")
    private String keystoneMachineId = "";

    @SerializedName(value = "keystonePremium")
    private boolean keystonePremium = false;

    @SerializedName(value = "keystoneTrial")
    private boolean keystoneTrial = false;

    public long getLastScanTime(long actualLastScan) {

        // The current epoch time in milliseconds, so a result depends on the moment of the call.
        long currTime = Calendar.getInstance().getTimeInMillis();

        // With this switch on, the argument is discarded and the result is the current time minus
        // WEEK_MILLIS and DAY_MILLIS.
        if (isLastScan1WeekNotif()) {
            actualLastScan = currTime - (DateUtils.WEEK_MILLIS + DateUtils.DAY_MILLIS);
        }

        // Checked after the one-week switch, so it wins when both are on. With neither switch on,
        // the argument comes back unchanged.
        if (isLastScan2WeeksNotif()) {
            actualLastScan = currTime - (DateUtils.WEEK_MILLIS * 2L + DateUtils.DAY_MILLIS);
        }

        return actualLastScan;
    }

    public void setOverriddenCountryCode(String overriddenCountryCode) {
        this.overriddenCountryCode = overriddenCountryCode;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public boolean isDevMode() {
        return devMode;
    }

    /**
     * Follows the same override rule as getLastScanTime, driven by the malware-database switches.
     */
    public long getMalwareDbTime(long actualMalwareDbTime) {
        long currTime = Calendar.getInstance().getTimeInMillis();

        if (isMalwareDb1WeeksNotif()) {
            actualMalwareDbTime = currTime - (DateUtils.WEEK_MILLIS + DateUtils.DAY_MILLIS);
        }

        if (isMalwareDb2WeeksNotif()) {
            actualMalwareDbTime = currTime - (DateUtils.WEEK_MILLIS * 2L + DateUtils.DAY_MILLIS);
        }

        return actualMalwareDbTime;
    }

    public boolean hasScanFreezeTime() {
        // Only strictly positive values count, so 0 and the default -1 both mean no freeze time.
        return scanFreezeTimeMillis > 0;
    }

    public String getOverriddenCountryCode() {
        return overriddenCountryCode;
    }

    public boolean isScanInstalledApps() {
        return scanInstalledApps;
    }

    public boolean isLastScan1WeekNotif() {
        return lastScan1WeekNotif;
    }

    public boolean isLastScan2WeeksNotif() {
        return lastScan2WeeksNotif;
    }

    public boolean isMalwareDb1WeeksNotif() {
        return malwareDb1WeeksNotif;
    }

    public boolean isMalwareDb2WeeksNotif() {
        return malwareDb2WeeksNotif;
    }

    public boolean isUrlDb1WeeksNotif() {
        return urlDb1WeeksNotif;
    }

    public boolean isUrlDb2WeeksNotif() {
        return urlDb2WeeksNotif;
    }

    public long getScanFreezeTimeMillis() {
        return scanFreezeTimeMillis;
    }

    public String getKeystoneMachineId() {
        return keystoneMachineId;
    }
}
