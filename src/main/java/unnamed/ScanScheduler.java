/*
 * Decides whether a requested scan may start now and, if so, sends its type name to
 * MalwareScanService; otherwise it records a postponed type in Prefs. startScan rejects NIL and
 * any call while HydraApp.isFirstBoot() is false, postpones automatic types that the power or
 * charging preferences block, and clears the postponed record before launching. startPostponedScan
 * replays the stored type through startScan, so a still-blocked scan is postponed again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;

/**
 * Starts, postpones and stops malware scans.
 */
public class ScanScheduler {

    /**
     * Enum.valueOf throws IllegalArgumentException if the stored name is not a ScanType constant;
     * an unset key defaults to NIL.
     */
    private static ScanType getPostponedScanType() {
        return ScanType.valueOf(Prefs.getString2("KEY_POSTPONED_SCAN_TYPE_NAME", ScanType.NIL.name()));
    }

    // Standard scans
    public static void startOnDemandScan(Context context) {
        startScan(context, ScanType.ON_DEMAND);
    }

    public static void startScan(Context context, ScanType scanType) {
        AppLogger.logWarnMessage(
                ScanScheduler.class,
                "Start " + scanType.name() + " scan. First-boot is " + (HydraApp.isFirstBoot()  ? "" : "not ") + "complete.");

        if(ScanType.NIL.equals(scanType) || !HydraApp.isFirstBoot()) {
            return;
        }

        // Only these four types count as automatic; ON_DEMAND and every other type skip both
        // preference gates below.
        boolean isAutomatic = (ScanType.SD_CARD_SCANNER.equals(scanType) || ScanType.SCHEDULED_SCAN.equals(scanType) || ScanType.AFTER_UPDATE_SCAN.equals(scanType) || ScanType.REBOOT.equals(scanType));
        boolean hasJuice = PowerUtils.hasJuice(context);

        AppLogger.logInfoDebug(ScanScheduler.class, "Scan is " + (isAutomatic  ? "" : "not ") + "automatic. hasJuice = " + hasJuice);

        // With power-saving scans enabled, an automatic scan is postponed when PowerUtils reports
        // too little charge or power save mode.
        if (isAutomatic
                && Prefs.isEnabledByRes(R.string.pref_key_power_saving_scans)
                && (!hasJuice || PowerUtils.isPowerSaveMode())) {
            AppLogger.logInfoDebug(ScanScheduler.class, "Scan prohibited by settings - Postponing as Power Saving requirements not met.");

            postponeScan(scanType);

            return;
        }

        boolean isCharging = PowerUtils.isCharging(context);

        // With charge-only scans enabled, an automatic scan also needs both charging and enough
        // charge; lacking either postpones it.
        if (isAutomatic
                && Prefs.isEnabledByRes(R.string.pref_key_scans_during_charge_only)
                && (!isCharging || !hasJuice)) {
            AppLogger.logInfoDebug(ScanScheduler.class, "Scan prohibited by settings - Postponing as not charging.");

            postponeScan(scanType);

            return;
        }

        AppLogger.logInfoDebug(ScanScheduler.class, "All conditions clear - Sending the intent to start scan.");
        // Any scan that starts, even an on-demand one, resets the postponed record to NIL, so a
        // pending postponed scan is dropped.
        clearPostponedScan();

        Intent currentIntent = new Intent(context, MalwareScanService.class);

        currentIntent.putExtra("KEY_SCAN_TYPE_NAME", scanType.name());

        // From Android O onward startForegroundService is used; the platform then expects the
        // service to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(currentIntent);
        } else {
            context.startService(currentIntent);
        }
    }

    private static void postponeScan(ScanType scanType) {
        // Strictly higher priority wins: with a stored type of priority 3, a new type of priority
        // 3 leaves it, while priority 4 replaces it.
        if (scanType.priority > getPostponedScanType().priority) {
            Prefs.putValue("KEY_POSTPONED_SCAN_TYPE_NAME", scanType.name());
        }

    }

    private static void clearPostponedScan() {
        Prefs.putValue("KEY_POSTPONED_SCAN_TYPE_NAME", ScanType.NIL.name());
    }

    public static void startPostponedScan(Context context) {
        ScanType postponedScanType = getPostponedScanType();

        AppLogger.logWarnMessage(
                ScanScheduler.class,
                "Attempting to start a postponed scan of type " + postponedScanType.name());

        startScan(context, postponedScanType);
    }

    public static void stopScanService(Context context) {
        AppLogger.logWarnMessage(ScanScheduler.class, "MalwareScanService just stopped by intent.");

        context.stopService(new Intent(context, MalwareScanService.class));
    }
}
