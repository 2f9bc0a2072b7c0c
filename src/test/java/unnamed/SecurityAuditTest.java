/*
 * Exercises the security audit screen. Device settings are faked through Settings and shadowed
 * KeyguardManager, DevicePolicyManager, NFC and package manager; the audit is opened from the main
 * menu drawer, and its rows are read back as "title / action" strings. The screen refreshes on the
 * RxJava computation scheduler, which setUp replaces with a TestScheduler so that a refresh
 * happens only when tick advances it. Fix actions are checked through the intents Robolectric
 * records, not through real launches, and installSettingsScreen registers a screen wherever a fix
 * must resolve. Two tests go beyond the list: one covers the root alert activity, another the
 * items SecurityAuditItemsBuilder builds on its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.security.security_audit.activity.RootAlertActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SecurityAuditTest {

    private Application app;
    /**
     * Stands in as the computation scheduler. Time moves only through tick, so refreshes happen
     * exactly when a test asks for them.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        TestUtils.clearPrefs();
        app = RuntimeEnvironment.getApplication();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // Pops every intent the app's start recorded, so later checks see only the ones the test
        // causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the app's start opened
        }
    }

    @After
    public void tearDown() {
        // Removes the computation hook along with every other RxJava hook.
        RxJavaHooks.reset();
    }

    /**
     * Developer options on or off. A device hands Settings.Secure reads of this key, which moved
     * to Settings.Global, on to Global; Robolectric keeps the two apart, so both are set.
     */
    private void setDeveloperOptions(int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on);
    }

    /**
     * locked sets whether the keyguard reports a secure device, and encryption is a
     * DevicePolicyManager ENCRYPTION_STATUS_ value. nfc sets both the shadow hardware flag and the
     * NFC system feature.
     */
    private void setDevice(boolean locked, int encryption, boolean nfc) {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(locked);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setStorageEncryptionStatus(encryption);
        ShadowNfcAdapter.setNfcHardwareExists(nfc);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, nfc);
        // NfcAdapter.getDefaultAdapter returns null without the NFC feature, so the adapter is
        // enabled only when the hardware exists.
        if (nfc) {
            shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        }
    }

    private void installVerifyApps() {
        // Makes the component of the verify-apps intent resolvable, so the app can open it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(VerifyAppsManager.createVerifyAppsIntent().getComponent());
    }

    /** A settings app screen answering the action. */
    private void installSettingsScreen(String action) {
        // Registers an exported settings activity whose filter holds the action and
        // CATEGORY_DEFAULT, which implicit startActivity resolution requires. Without such a
        // screen the fix shows a toast instead.
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings." + action);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen).exported = true;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Opens the audit from the drawer and lets its first refresh tick run. */
    private RecyclerView openAudit() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.navSecurityAudit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first refresh waits on the test clock, so it is released here before the list is
        // returned.
        tick();
        return (RecyclerView) menu.findViewById(R.id.audit_elements);
    }

    private void tick() {
        // Advances virtual time by one second; the idle then delivers the refresh's results on the
        // main thread.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row as shown: its text, and for an item " / " and its action (none when hidden). */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView action = (TextView) row.findViewById(R.id.action_text);
            // Header rows have no action_text. Their title is the row itself or its first child.
            if (action == null) {
                rows.add(((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText().toString());
            } else {
                // Item rows read, for example, "Developer options / Turn off", or "Developer
                // options /" when the action is hidden.
                rows.add(((TextView) row.findViewById(R.id.text)).getText()
                        + (action.getVisibility() == View.VISIBLE ? " / " + action.getText() : " /"));
            }
        }
        return rows;
    }

    private static void tap(RecyclerView list, String title) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Only item rows contain " /", so a header whose text starts the same way is never
            // tapped.
            if (rows.get(i).startsWith(title + " /")) {
                list.getChildAt(i).performClick();
                // Idling lets the click's dialog, toast or intent appear before the test looks for
                // it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(title + " not in " + rows);
    }

    private String nextStartedAction() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that a tap opened nothing.
        return started == null ? null : started.getAction();
    }

    @Test
    public void theAuditListsTheDeviceChecksWithTheirStatesAndEachFixOpensItsScreen() {
        setDeveloperOptions(1);
        // With verification off, the verify-apps row lands among the insecure ones with a Turn on
        // action.
        Settings.Global.putInt(app.getContentResolver(), "package_verifier_enable", 0);
        installVerifyApps();
        // The device is locked and encrypted, with NFC present and turned on.
        setDevice(true, DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE, true);

        RecyclerView list = openAudit();
        // One toolbar: the main screen's own, the first in its tree, hides under the audit's.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.toolbar).getVisibility());
        // Opening the audit also started the root alert. Reading that intent here consumes it, so
        // the fix intents come next.
        assertEquals(RootAlertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Beam can't be turned on under SDK 35, so it always reads off (secure).
        assertEquals(Arrays.asList("Insecure system settings detected", "Insecure settings",
                "Developer options / Turn off", "NFC / Turn off", "Play Protect / Turn on",
                "Secure settings", "Screen lock / View", "Device encryption / View", "Android Beam / View"), rows(list));

        // With do-not-show-again set, a fix starts its screen at once instead of raising the
        // leaving-the-app prompt.
        Prefs.putBooleanOrRemove(R.string.pref_key_do_not_show_dialog_again, true);
        // Each fix below resolves only because its settings screen is registered.
        installSettingsScreen(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        installSettingsScreen(Settings.ACTION_NFC_SETTINGS);
        installSettingsScreen(Settings.ACTION_SECURITY_SETTINGS);
        tap(list, "Developer options");
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, nextStartedAction());
        tap(list, "NFC");
        assertEquals(Settings.ACTION_NFC_SETTINGS, nextStartedAction());
        tap(list, "Screen lock");
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStartedAction());

        // Play Protect asks for consent; given, the row turns secure and then opens its settings.
        Settings.Global.putInt(app.getContentResolver(), "package_verifier_enable", 1);
        // The first tap asks for consent and starts nothing. With verification now on, the
        // refreshed row turns secure and shows a View action.
        tap(list, "Play Protect");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(rows(list).contains("Play Protect / View"));
        // A secure verify-apps row opens that screen itself, compared by component rather than
        // action.
        tap(list, "Play Protect");
        assertEquals(VerifyAppsManager.createVerifyAppsIntent().getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());

        // A setting changed elsewhere shows on the next refresh.
        setDeveloperOptions(0);
        // The tick runs a refresh that rereads developer options, so the row turns secure with its
        // action hidden.
        tick();
        assertTrue(rows(list).contains("Developer options /"));
    }

    /**
     * RootDetector finds the host's own su (util-linux's, on every Debian host), so the device
     * reads as rooted; a device without root can't be made here.
     */
    @Test
    public void aRootedDeviceRaisesTheRootAlertWhichOkCloses() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        menu.get().navSecurityAudit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the audit on this host starts RootAlertActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RootAlertActivity.class.getName(), started.getComponent().getClassName());

        // The alert is built from the recorded intent, as the system would launch it.
        RootAlertActivity alert = Robolectric.buildActivity(RootAlertActivity.class, started).setup().get();
        // See-through, so the audit shows around the dialog.
        assertTrue(alert.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        // The alert shows its content as a MaterialDialog, the latest dialog shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.root_alert_title), dialog.getTitleView().getText().toString());
        assertFalse(alert.isFinishing());
        // The positive button closes the dialog and finishes the alert activity.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isFinishing());

        // The alert is raised once: the audit recreated from saved state doesn't raise it again.
        menu.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation no intent at all is recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void itemStatesFollowTheDevicesSettings() {
        setDeveloperOptions(0);
        installVerifyApps();
        setDevice(false, DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE, false);
        // A null verifier setting followed by a consent refresh keeps the verify-apps item out of
        // the list.
        Settings.Global.putString(app.getContentResolver(), "package_verifier_enable", null);
        VerifyAppsManager.getInstance().refreshConsent();
        // Builds the items directly from the context, without the screen or its clock.
        List<AuditItem> items = SecurityAuditItemsBuilder.collectAuditItems(app);
        // Developer options off: secure, with nothing to view. No NFC hardware: no NFC items. A
        // consent service that fails: no Play Protect item.
        assertEquals(3, items.size());
        // Items come in this order: developer options, screen lock, encryption. An unlocked device
        // and inactive encryption both read not secure.
        assertEquals(R.string.development_mode, items.get(0).getTitleRes());
        assertTrue(items.get(0).isEnabled());
        assertEquals(-1, items.get(0).getDescriptionRes());
        assertEquals(R.string.device_passcode, items.get(1).getTitleRes());
        assertFalse(items.get(1).isEnabled());
        assertEquals(R.string.device_encryption, items.get(2).getTitleRes());
        assertFalse(items.get(2).isEnabled());

        // Activating already counts as encrypted; an unsupported status drops the item.
        setDevice(false, DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING, false);
        // ENCRYPTION_STATUS_ACTIVATING already counts, so the encryption item reads secure.
        assertTrue(SecurityAuditItemsBuilder.collectAuditItems(app).get(2).isEnabled());
        setDevice(false, DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED, false);
        Settings.Global.putInt(app.getContentResolver(), "package_verifier_enable", 1);
        VerifyAppsManager.getInstance().refreshConsent();
        // With encryption unsupported and verification on, there are still three items: developer
        // options, screen lock and, at index 2, the now secure verify-apps item.
        items = SecurityAuditItemsBuilder.collectAuditItems(app);
        assertEquals(3, items.size());
        assertEquals(R.string.google_protect, items.get(2).getTitleRes());
        assertTrue(items.get(2).isEnabled());
    }

    @Test
    public void aFixIsPromptedFirstAndAScreenThatCantOpenIsToldNotOpened() {
        setDeveloperOptions(1);
        setDevice(true, DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE, false);
        Settings.Global.putInt(app.getContentResolver(), "package_verifier_enable", 1);
        installVerifyApps();
        installSettingsScreen(Settings.ACTION_SECURITY_SETTINGS);
        RecyclerView list = openAudit();
        // Consumes the root alert intent, so the checks below see only fix intents.
        shadowOf(app).getNextStartedActivity();

        // Nothing answers the developer options screen.
        tap(list, "Developer options");
        // The developer options screen isn't registered, so the tap shows this toast and records
        // no intent.
        assertEquals(app.getString(R.string.cannot_open_screen_open_it_manually), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The leaving-the-app prompt delays the fix until it closes; "do not show again" sticks.
        tap(list, "Screen lock");
        // The prompt comes first, and nothing has started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the prompt. The fix then starts and do-not-show-again is
        // stored.
        prompt.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStartedAction());
        assertTrue(Prefs.isEnabledByRes(R.string.pref_key_do_not_show_dialog_again));
        // With that choice stored, the next fix opens directly without a prompt.
        tap(list, "Device encryption");
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStartedAction());

        // All secure: the header says so and the secure developer row opens nothing.
        setDeveloperOptions(0);
        // Developer options are now off, so the refresh moves every item into the secure section.
        tick();
        // There are no NFC or Beam rows, since this device has no NFC.
        assertEquals(Arrays.asList("No insecure settings detected", "Secure settings", "Developer options /",
                "Screen lock / View", "Device encryption / View", "Play Protect / View"), rows(list));
        tap(list, "Developer options");
        // A secure developer row has no action to run.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
