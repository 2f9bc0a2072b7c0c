package unnamed;

import android.os.SystemClock;
import android.widget.Toast;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Short alerts to the user, and the pause the scanners take between items.
 */
public final class AlertHelper {

    private AlertHelper() {
    }

    public static void showAlert(String message) {
        Toast.makeText(HydraApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorAlert(String message) {
        Toast.makeText(HydraApp.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sleeps the calling thread; an interrupt ends the pause early and stays set.
     */
    public static void pause(long millis) {
        SystemClock.sleep(millis);
    }
}
