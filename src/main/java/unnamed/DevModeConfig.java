package unnamed;

import java.util.Calendar;

public class DevModeConfig {

    @JsonField(value = "overridenCountryCode")
    private String overriddenCountryCode;

    private boolean devMode;

    @JsonField(value = "reportUrl")
    @Deprecated
    private String reportUrl = "https://stats.mbamupdates.com/";

    @JsonField(value = "scheduleScanButtonShown")
    private boolean scheduleScanButtonShown = false;

    @JsonField(value = "databaseReloadButtonShown")
    private boolean databaseReloadButtonShown = false;

    @JsonField(value = "")
    private boolean blankKeyFlag = false;

    @JsonField(value = "scanInstalledApps")
    private boolean scanInstalledApps = true;

    @JsonField(value = "lastScan1WeekNotif")
    private boolean lastScan1WeekNotif = false;

    @JsonField(value = "lastScan2WeeksNotif")
    private boolean lastScan2WeeksNotif = false;

    @JsonField(value = "malwareDb1WeeksNotif")
    private boolean malwareDb1WeeksNotif = false;

    @JsonField(value = "malwareDb2WeeksNotif")
    private boolean malwareDb2WeeksNotif = false;

    @JsonField(value = "urlDb1WeeksNotif")
    private boolean urlDb1WeeksNotif = false;

    @JsonField(value = "urlDb2WeeksNotif")
    private boolean urlDb2WeeksNotif = false;

    @JsonField(value = "scanFreezeTimeMillis")
    private long scanFreezeTimeMillis = -1L;

    @JsonField(value = "marketVersionReplacement")
    private String marketVersionReplacement = "";

    @JsonField(value = "keystoneMachineId")
    private String keystoneMachineId = "";

    @JsonField(value = "keystonePremium")
    private boolean keystonePremium = false;

    @JsonField(value = "keystoneTrial")
    private boolean keystoneTrial = false;

    public long getLastScanTime(long actualLastScan) {

        long currTime = Calendar.getInstance().getTimeInMillis();

        if (isLastScan1WeekNotif()) {
            actualLastScan = currTime - (DateUtils.WEEK_MILLIS + DateUtils.DAY_MILLIS);
        }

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
