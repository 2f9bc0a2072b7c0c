/*
 * Opens the alert screen that fits a scanner response. The POTENTIAL_RANSOMWARE category is tested
 * first, so such a response goes to PotentialRansomwareAlertActivity even when isApp is true.
 * Other app responses go to MalwareAppAlertActivity, and everything else goes to
 * MalwareFilesAlertActivity.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.security.arp.prevention.PotentialRansomwareAlertActivity;
import org.malwarebytes.antimalwarf.security.scanner.activity.alert.MalwareAppAlertActivity;
import org.malwarebytes.antimalwarf.security.scanner.activity.alert.MalwareFilesAlertActivity;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

public class ScannerAlertRouter {
    public static void showAlert(Context context, ScannerResponse scannerResponse) {
        if (scannerResponse.getCategory() == MalwareCategory.POTENTIAL_RANSOMWARE) {
            PotentialRansomwareAlertActivity.launch(context, scannerResponse);
        } else if (scannerResponse.isApp()) {
            MalwareAppAlertActivity.start(context, scannerResponse);
        } else {
            MalwareFilesAlertActivity.start(context, scannerResponse);
        }
    }
}
