/*
 * Runs phishing link scans end to end against PhishingFixtures' database, for SMS received through
 * SmsFixtures and for text shared to SharedTextScanActivity. setUp reinstalls the database for
 * each test through a local update server and makes async tasks run inline. shownAlert then reads
 * the alert activity that the scan started, if any.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.profile.PremiumTestSupport;
import org.malwarebytes.antimalwarf.security.scanner.activity.SharedTextScanActivity;
import org.malwarebytes.antimalwarf.security.scanner.activity.alert.PhishingAlertActivity;
import org.malwarebytes.antimalwarf.sms_control.SmsFixtures;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PhishingLinkScanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the prefs must come before installDatabase, which needs no installed version as
        // new as the fixture's.
        TestUtils.clearPrefs();
        PhishingFixtures.clearPhishingDatabase();
        PhishingFixtures.installDatabase();
        // the scan runs as soon as it is started, so its end is known
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The phishing alert the last scan opened, on screen; null when none was opened.
     */
    private Activity shownAlert() {
        // Runs the main looper's pending tasks so any alert the scan posted has been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Any activity the scan starts must be the phishing alert.
        assertEquals(PhishingAlertActivity.class.getName(), started.getComponent().getClassName());
        // Builds the alert from its intent so that its text views can be read.
        return Robolectric.buildActivity(PhishingAlertActivity.class, started).setup().get();
    }

    private static String text(Activity alert, int id) {
        return ((TextView) alert.findViewById(id)).getText().toString();
    }

    @Test
    public void anSmsWithAListedLinkRaisesTheAlertAndACleanOneDoesNot() throws Exception {
        PremiumTestSupport.answerLicenceCheck();
        Prefs.setScanSmsLinksStatus(FeatureStatus.ENABLED);
        SmsFixtures.receive("+15550100", "Your parcel is waiting, see http://www.example.org/track");
        assertNull(shownAlert());

        // The host secure.evil-bank.example is a subdomain of the DEFAULT entry evil-bank.example,
        // so it is flagged, and the alert lists the link with its path.
        SmsFixtures.receive("+15550100", "Your account is locked, go to https://secure.evil-bank.example/login now");
        Activity alert = shownAlert();
        assertEquals("Dangerous link found", text(alert, R.id.phishing_alert_title));
        assertEquals("A message with a dangerous link was found", text(alert, R.id.phishing_alert_message));
        assertEquals("https://secure.evil-bank.example/login", text(alert, R.id.phishing_alert_links));
    }

    @Test
    public void sharedTextWithAListedLinkRaisesTheAlertAndACleanOneIsReportedClean() {
        // "login-verify.example" is the fixture's bare entry, read as LEGACY, so the shared text
        // is flagged.
        Robolectric.buildActivity(SharedTextScanActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look at login-verify.example/account")).setup();
        Activity alert = shownAlert();
        assertEquals("The shared text holds a dangerous link", text(alert, R.id.phishing_alert_message));
        assertEquals("login-verify.example/account", text(alert, R.id.phishing_alert_links));

        Robolectric.buildActivity(SharedTextScanActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look at www.example.org/account")).setup();
        // A clean shared text still opens the alert activity, but it is titled "Link check" and
        // the list of links is hidden.
        alert = shownAlert();
        assertEquals("Link check", text(alert, R.id.phishing_alert_title));
        assertEquals("No dangerous links found in the shared text", text(alert, R.id.phishing_alert_message));
        assertEquals(View.GONE, alert.findViewById(R.id.phishing_alert_links).getVisibility());
    }

    @Test
    public void withSmsLinkScanningOffNoSmsIsScanned() {
        // With scanning set to disabled by the user, the listed link starts no alert.
        Prefs.setScanSmsLinksStatus(FeatureStatus.DISABLED_BY_USER);
        SmsFixtures.receive("+15550100", "go to https://secure.evil-bank.example/login now");
        assertNull(shownAlert());
    }
}
