/*
 * Keeps at most one wake lock through a lazily created singleton: acquiring a new lock first
 * releases any one still held, and releaseWakeLock does nothing when no lock is held.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {

    private PowerManager.WakeLock wakeLock;

    private WakeLockManager()
    {
    }

    public static WakeLockManager getInstance()
    {
        return WakeLockHolder.instance;
    }

    public void acquireWakeLock(Context context, int flags)
    {
        releaseWakeLock();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(flags, "MBAM");
        wakeLock.acquire();
    }

    public void releaseWakeLock()
    {
        if (wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
        }
    }

    /**
     * inner class to make {@link WakeLockManager} lazy-loading
     */
    static class WakeLockHolder
    {
        /**
         * Created when WakeLockHolder is first used, which getInstance triggers.
         */
        private final static WakeLockManager instance = new WakeLockManager();
    }
}
