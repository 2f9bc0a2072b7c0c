/*
 * Robolectric tests that drive the SMS control settings screen through its password dialogs. They
 * cover creating and confirming a six-digit password when SMS control is turned on, rejecting
 * short, easy or mismatched entries, the entry prompt a stored password puts in front of the
 * screen, and deleting the password when SMS control is turned off. The last test covers the
 * prerequisites asked for before turning on: the SMS permission, device admin and drawing over
 * apps. setUp meets all three so each test removes only what it checks. settings() opens the
 * screen, and the helpers find a preference, wait for the latest dialog and type digits into it,
 * idling the main looper because dialogs and toasts appear only after posted work runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.receiver.AdminReceiver;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.common.view.PassView;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsControlPasswordTest {
    /**
     * Key under which the password is kept as a plain string in Prefs; the tests read it directly
     * to see what was saved or deleted.
     */
    private static final String PASSWORD_KEY = "PREF_KEY_SMS_CONTROL_PASSWORD";

    @Before
    public void setUp() {
        // Each test starts with no stored password and SMS control off, so the screen opens
        // without an entry prompt unless a test seeds one.
        TestUtils.clearPrefs();
        // No test begins with a device admin request marked as outstanding; the last test checks
        // that the flag is cleared once the admin result arrives.
        HydraApp.getInstance().setDeviceAdminRequestPending(false);
        // This line and the next two grant every prerequisite for turning on: RECEIVE_SMS, an
        // active admin for AdminReceiver, and permission to draw overlays.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        shadowOf((DevicePolicyManager) RuntimeEnvironment.getApplication().getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(RuntimeEnvironment.getApplication(), AdminReceiver.class));
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // Puts the overlay setting back to not granted after each test.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private static ActivityController<PrefMainActivity> settings() {
        // The extra opens PrefMainActivity straight on the SMS control screen; setup() runs it
        // through create, start and resume, so an entry dialog is already queued.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefMainActivity.class)
                .putExtra(PrefMainActivity.EXTRA_SCREEN, PrefMainActivity.Screen.SMS_CONTROL);
        return Robolectric.buildActivity(PrefMainActivity.class, intent).setup();
    }

    private static Preference pref(ActivityController<PrefMainActivity> controller, int keyRes) {
        // The cast holds because the SMS_CONTROL extra makes SmsControlFragment the current
        // screen.
        SmsControlFragment screen = (SmsControlFragment) controller.get().getCurrentScreen();
        return screen.findPreference(RuntimeEnvironment.getApplication().getString(keyRes));
    }

    private static Dialog shownDialog() {
        // Dialogs are shown from posted work, so the looper is idled before taking the latest
        // dialog; a dialog that is not showing fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Types the digits into the dialog's password boxes, one box a digit, as the keyboard does.
     */
    private static void type(Dialog dialog, String digits) {
        // Needs at least as many child boxes as digits; idling afterwards lets the dialog act on a
        // full entry, such as moving to the confirm step or closing.
        PassView passView = (PassView) dialog.findViewById(R.id.pass_view);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) passView.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Dialog dialog) {
        // Works only for the MaterialDialog password dialogs, not for the AlertDialog that
        // confirms turning off.
        return ((MaterialDialog) dialog).getTitleView().getText().toString();
    }

    @Test
    public void thePasswordIsCreatedWhenSmsControlIsTurnedOnAndChangedAfterTheCurrentOne() {
        ActivityController<PrefMainActivity> controller = settings();
        Preference enabled = pref(controller, R.string.pref_key_sms_control_enabled);
        assertEquals("SMS control is off", enabled.getTitle().toString());

        enabled.performClick();
        Dialog create = shownDialog();
        assertEquals("Create a password", title(create));
        // The first six-digit entry turns the same dialog into the confirm step; no button press
        // is needed.
        type(create, "258013");
        assertEquals("Confirm the password", title(create));
        // A matching second entry closes the dialog, stores "258013" and switches the preference
        // title to on.
        type(create, "258013");
        assertFalse(create.isShowing());
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        assertEquals("258013", Prefs.getString(PASSWORD_KEY));
        assertTrue(Prefs.isSmsControlEnabled());
        assertEquals("SMS control is on", enabled.getTitle().toString());

        // Changing the password first asks for the current one; the correct entry closes that
        // prompt and opens a separate create dialog.
        pref(controller, R.string.pref_key_sms_control_change_pass).performClick();
        type(shownDialog(), "258013");
        Dialog change = shownDialog();
        assertEquals("Create a password", title(change));
        type(change, "369147");
        type(change, "369147");
        assertFalse(change.isShowing());
        assertEquals("369147", Prefs.getString(PASSWORD_KEY));
    }

    @Test
    public void aShortWeakOrUnconfirmedPasswordIsNotSaved() {
        ActivityController<PrefMainActivity> controller = settings();
        pref(controller, R.string.pref_key_sms_control_enabled).performClick();
        MaterialDialog create = (MaterialDialog) shownDialog();
        // Five digits do not fill the boxes, so the check runs only when the positive button is
        // pressed and ends in the length toast.
        type(create, "25801");
        create.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("The password must be 6 digits long", ShadowToast.getTextOfLatestToast());
        // A full six-digit entry is checked at once: "123456" is refused as easy to guess, and the
        // title stays on the create step.
        type(create, "123456");
        assertEquals("This password is too easy to guess", ShadowToast.getTextOfLatestToast());
        assertEquals("Create a password", title(create));
        type(create, "258013");
        // "258014" against "258013" fails confirmation; cancelling afterwards leaves nothing
        // stored and SMS control off.
        type(create, "258014");
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        create.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(create.isShowing());
        assertNull(Prefs.getString(PASSWORD_KEY));
        assertFalse(Prefs.isSmsControlEnabled());

        // Turning on again starts at the create step, so one entry moves straight to confirm and
        // no earlier digits are kept.
        pref(controller, R.string.pref_key_sms_control_enabled).performClick();
        Dialog again = shownDialog();
        type(again, "258014");
        assertEquals("Confirm the password", title(again));
    }

    @Test
    public void aStoredPasswordGuardsTheScreenAndTurningSmsControlOffDeletesIt() {
        // Seeding a password and the enabled flag before opening puts the entry prompt in front of
        // the screen.
        Prefs.putValue(PASSWORD_KEY, "258013");
        Prefs.putValue(R.string.pref_key_sms_control_enabled, true);
        ActivityController<PrefMainActivity> leaving = settings();
        MaterialDialog entry = (MaterialDialog) shownDialog();
        // Cancelling the entry prompt finishes the activity instead of showing the settings.
        entry.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(leaving.get().isFinishing());

        ActivityController<PrefMainActivity> controller = settings();
        entry = (MaterialDialog) shownDialog();
        assertEquals("Enter your password", title(entry));
        // A wrong password leaves the prompt open with a toast; the right one closes it.
        type(entry, "258012");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isShowing());
        type(entry, "258013");
        assertFalse(entry.isShowing());

        pref(controller, R.string.pref_key_sms_control_change_pass).performClick();
        Dialog current = shownDialog();
        // The earlier wrong entry raised a toast with the same text, so the toast is cleared to
        // prove this entry raises its own.
        ShadowToast.reset();
        type(current, "258012");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(current.isShowing());
        current.dismiss();

        Preference enabled = pref(controller, R.string.pref_key_sms_control_enabled);
        enabled.performClick();
        ((android.support.v7.app.AlertDialog) shownDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the deletion and the title update before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Prefs.getString(PASSWORD_KEY));
        assertFalse(Prefs.isSmsControlEnabled());
        assertEquals("SMS control is off", enabled.getTitle().toString());
    }

    @Test
    public void turningOnAsksForTheSmsPermissionDeviceAdminAndOverlayFirst() {
        // With the SMS permission denied, a click only requests RECEIVE_SMS from the activity and
        // leaves SMS control off.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECEIVE_SMS);
        ActivityController<PrefMainActivity> controller = settings();
        pref(controller, R.string.pref_key_sms_control_enabled).performClick();
        assertEquals(Manifest.permission.RECEIVE_SMS,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Prefs.isSmsControlEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        DevicePolicyManager policies = (DevicePolicyManager) RuntimeEnvironment.getApplication().getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(RuntimeEnvironment.getApplication(), AdminReceiver.class);
        // Once the permission is granted but the admin is removed, the next click starts
        // ACTION_ADD_DEVICE_ADMIN for a result naming AdminReceiver.
        policies.removeActiveAdmin(admin);
        pref(controller, R.string.pref_key_sms_control_enabled).performClick();
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The admin result arrives while overlays are not allowed, so the next step is the overlay
        // prompt; the pending request is cleared but SMS control stays off.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(policies).setActiveAdmin(admin);
        shadowOf(controller.get()).receiveResult(request, android.app.Activity.RESULT_OK, null);
        assertEquals("Allow drawing over apps", title(shownDialog()));
        assertFalse(HydraApp.getInstance().isDeviceAdminRequestPending());
        assertFalse(Prefs.isSmsControlEnabled());
    }
}
