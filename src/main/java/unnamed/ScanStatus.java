/*
 * Snapshot of scan and database-update freshness for display. The constructor reads the last scan
 * time, the last update time and the current time once, and every method compares against that
 * stored now, so an instance does not age over time. In dev mode with help-us enabled, both times
 * are passed through the session config's getters and replaced by what they return.
 */
package unnamed;

import java.util.Calendar;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class ScanStatus {

    private long lastScanTime;
    private long lastUpdateTime;
    private long now;

    public ScanStatus() {

        lastScanTime = Prefs.getLong("PREF_KEY_LAST_SCAN_TIMESTAMP");
        lastUpdateTime = Prefs.Versioning.DatabaseInfo.getLastUpdateMillis();
        now = Calendar.getInstance().getTimeInMillis();

        if (DevModeHelper.isDevModeAndHelpUsEnabled()) {
            DevModeConfig devModeConfig = HydraApp.getSession();
            lastScanTime = devModeConfig.getLastScanTime(lastScanTime);
            lastUpdateTime = devModeConfig.getMalwareDbTime(lastUpdateTime);
        }
    }

    public String getLastScanText() {
        return lastScanTime == 0 ? HydraApp.getStringRes(R.string.last_device_scan_never) :
                DateUtils.formatDate(lastScanTime);
    }

    /**
     * Within one WEEK_MILLIS of now the colour is cloudy_blue, between one and two WEEK_MILLIS it
     * is tangerine, and older or never scanned (0) gives reddish. A scan 1.5 WEEK_MILLIS ago lands
     * on tangerine.
     */
    public int getLastScanColor() {
        if (lastScanTime > now - DateUtils.WEEK_MILLIS) {
            return HydraApp.getAppColor(R.color.cloudy_blue);
        } else if (lastScanTime > now - 2 * DateUtils.WEEK_MILLIS) {
            return HydraApp.getAppColor(R.color.tangerine);
        } else if (lastScanTime == 0) {
            return HydraApp.getAppColor(R.color.reddish);
        } else {
            return HydraApp.getAppColor(R.color.reddish);
        }
    }

    public String getUpdateText() {
        if (lastUpdateTime > (now - DateUtils.WEEK_MILLIS)) {
            return HydraApp.getStringRes(R.string.up_to_date);
        } else {
            return HydraApp.getStringRes(R.string.outdated);
        }
    }

    /**
     * True exactly when getUpdateText returns outdated; an update exactly WEEK_MILLIS old already
     * counts as overdue.
     */
    public boolean isUpdateOverdue() {
        return lastUpdateTime <= now - DateUtils.WEEK_MILLIS;
    }

    public int getUpdateColor() {
        if (lastUpdateTime > now - DateUtils.WEEK_MILLIS) {
            return HydraApp.getAppColor(R.color.nasty_green);
        } else if (lastUpdateTime > now - 2 * DateUtils.WEEK_MILLIS) {
            return HydraApp.getAppColor(R.color.tangerine);
        } else {
            return HydraApp.getAppColor(R.color.reddish);
        }
    }

    /**
     * A fresh update gives cloudy_blue, and anything at or beyond WEEK_MILLIS gives nasty_green.
     */
    public int getUpdateIconColor() {
        if (lastUpdateTime > now - DateUtils.WEEK_MILLIS) {
            return HydraApp.getAppColor(R.color.cloudy_blue);
        } else {
            return HydraApp.getAppColor(R.color.nasty_green);
        }
    }

    public boolean isUpdateStale() {
        return lastUpdateTime <= now - DateUtils.WEEK_MILLIS;
    }
}
