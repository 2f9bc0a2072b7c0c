package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an email to the user's mail app.
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    /**
     * Opens a new email to the address with the subject and body filled in. Without a mail app
     * nothing is sent and the failure is logged.
     */
    public static void sendEmail(Activity activity, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            AppLogger.logThrowableOnly(EmailHelper.class, e);
        }
    }
}
