/*
 * Checks the shared WakeLockManager: a second acquire releases the lock taken by the first and
 * holds a new one, and a release frees the latest lock. A further release with nothing held must
 * complete without throwing.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockManagerTest {
    @Test
    public void acquiringAgainReleasesTheFormerLockAndReleaseFreesTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        WakeLockManager manager = WakeLockManager.getInstance();

        manager.acquireWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK);
        // Robolectric records each lock it creates, so the latest one is the lock this acquire
        // took.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        manager.acquireWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK);
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        assertFalse(first.isHeld());
        assertTrue(second.isHeld());

        manager.releaseWakeLock();
        assertFalse(second.isHeld());
        // Releasing again after the lock is gone must not throw.
        manager.releaseWakeLock();
    }
}
