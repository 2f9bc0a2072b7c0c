package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Battery and power-saving state, read for the scan power settings.
 */
public final class PowerUtils {
    /**
     * The battery percentage from which an automatic scan may run off the charger.
     */
    static final int MIN_BATTERY_PERCENT = 20;

    private PowerUtils() {
    }

    private static Intent batteryStatus(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * True while charging or with at least MIN_BATTERY_PERCENT left; true also when the battery
     * state is unknown.
     */
    public static boolean hasJuice(Context context) {
        Intent status = batteryStatus(context);
        if (status == null) {
            return true;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return true;
        }
        return isCharging(context) || level * 100 / scale >= MIN_BATTERY_PERCENT;
    }

    public static boolean isCharging(Context context) {
        Intent status = batteryStatus(context);
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isPowerSaveMode() {
        PowerManager pm = (PowerManager) HydraApp.getSystemServiceByName(Context.POWER_SERVICE);
        return pm != null && pm.isPowerSaveMode();
    }
}
