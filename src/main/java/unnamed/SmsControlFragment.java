/*
 * Settings screen for SMS remote control. It turns the feature on only once SMS permission, device
 * admin, overlay permission and a stored password are all in place, requesting whichever is
 * missing in that order. The enable switch goes through onEnablePrefChange to handleEnableToggle,
 * and the permission and admin results re-enter that chain through onRequestPermissionsResult and
 * onActivityResult. Small listener classes forward dialog and preference events back into the
 * package-private callbacks here. pendingPass holds the first entry of a new password until it is
 * confirmed, and deviceAdmin is created in onCreate for use by onResume and the enable chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.common.view.PassView;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;

public class SmsControlFragment extends AnalyticsPreferenceFragment
{
  private SwitchPreference enabledPref;
  private Preference usagePref;
  private Preference changePassPref;
  private Preference emailPassPref;
  private DeviceAdminHelper deviceAdmin;
  /**
   * Holds the first entry of a new password while it awaits confirmation; null means the next
   * entry is treated as the first.
   */
  private String pendingPass;
  /**
   * The latest SMS-permission snackbar, dismissed whenever the switch is toggled again.
   */
  private Snackbar snackbar;

  private void showCreatePasswordDialog(String cancelEvent)
  {
    View content = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_pass_creation, null, false);
    PassView passView = content.findViewById(R.id.pass_view);
    // autoDismiss(false) keeps the dialog open after OK, so handlePassCreation can reject an entry
    // and ask again. Only that method or Cancel closes the dialog. cancelEvent is the analytics
    // suffix reported if the user cancels.
    MaterialDialog dialog = (new MaterialDialog.Builder(getActivity())).title(R.string.pref_title_sms_control_create_pass).customView(content, false).positiveText(R.string.ok).negativeText(R.string.cancel).autoDismiss(false).canceledOnTouchOutside(false).onPositive(new PassCreationPositiveListener(this, passView)).onNegative(new PassCreationCancelListener(this, cancelEvent)).build();
    passView.setListener(new PassCreationCompleteListener(this, passView, dialog));
    // Clearing pendingPass on every dismissal means a reopened dialog starts again from the first
    // entry.
    dialog.setOnDismissListener(new PassDialogDismissListener(this));
    if (dialog.getWindow() != null)
    {
      // Forces the soft keyboard up so the code can be typed straight away.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    dialog.show();
  }

  private void saveEnabledState(boolean enabled)
  {
    // Updates both the switch and the helper's copy of the setting, so the two stay in step.
    this.enabledPref.setChecked(enabled);
    SupportHelper.getInstance().setPreference(R.string.pref_key_sms_control_enabled, enabled);
  }

  /**
   * Returns the value the preference framework should accept: true only when every requirement is
   * already met. Otherwise it returns false, which keeps the switch from changing. Each missing
   * requirement starts its own request, and the result callbacks call this method again later.
   */
  private boolean handleEnableToggle(String key, boolean enabled)
  {
    this.dismissSnackbar();
    String password;

    if (enabled)
    {
      if (PermissionsHelper.isGranted(PermissionsHelper.Permission.SMS))
      {
        if (this.deviceAdmin.isAdminActive())
        {
          if (PermissionsHelper.canDrawOverlays())
          {
            password = this.getStoredPassword();
            AppLogger.logInfoDebug(this, "All permissions clear, Pass is set: " + (password != null));
            if (password == null)
            {
              // The switch stays off until handlePassCreation saves a confirmed password and turns
              // it on itself.
              this.showCreatePasswordDialog("_user_canceled_password_create");
              enabled = false;
            }
            else
            {
              this.enabledPref.setChecked(true);
            }
          }
          else
          {
            (new MaterialDialog.Builder(this.getActivity())).title(R.string.sms_control_overlay_rationale_title).content(R.string.sms_control_overlay_rationale_content).positiveText(android.R.string.ok).canceledOnTouchOutside(false).onPositive(new OverlayRationaleListener(this)).build().show();
            enabled = false;
          }
        }
        else
        {
          this.ensureDeviceAdmin();
          enabled = false;
        }
      }
      else
      {
        // The grant or denial arrives later in onRequestPermissionsResult.
        PermissionsHelper.requestPermission(this, PermissionsHelper.Permission.SMS, new SmsControlPermissionRunnable(this));
        enabled = false;
      }

      if (enabled)
      {
        Analytics.trackObjectEvent(key, Boolean.valueOf(true));
        this.updateEnabledUi(true);
      }
      else
      {
        // Any unmet requirement writes the disabled state at once, so the stored flag never reads
        // enabled while a request is pending.
        this.applyEnabled(false);
        Analytics.trackObjectEvent(key, Boolean.valueOf(false));
      }
    }
    else
    {
      (new AlertDialog.Builder(this.getActivity())).setTitle(R.string.sms_control_disable_confirmation_title).setMessage(R.string.sms_control_disable_confirmation_msg).setPositiveButton(R.string.sms_control_disable_confirmation_pos, new DisableConfirmListener(this, key)).setNegativeButton(R.string.sms_control_disable_confirmation_neg, new DisableCancelListener(this, key)).show();
    }

    // For a disable request, enabled is already false, so the switch stays on until the confirm
    // button runs onDisableConfirmed. Cancel leaves the switch on.
    return enabled;
  }

  /**
   * Used by the change-password dialog. A matching current password closes it and opens the
   * creation dialog for the new password; a wrong one only shows a toast and keeps the dialog
   * open.
   */
  private void verifyPassForChange(PassView passView, AlertDialog dialog)
  {
    String storedPassword = this.getStoredPassword();
    if (passView.getPass().equals(storedPassword))
    {
      dialog.dismiss();
      this.showCreatePasswordDialog("_user_canceled_password_change");
    }
    else
    {
      Toast.makeText(this.getActivity(), R.string.sms_control_pass_incorrect, Toast.LENGTH_SHORT).show();
    }
  }

  private void updateEnabledUi(boolean enabled)
  {
    int title;

    if (enabled)
    {
      title = R.string.pref_title_sms_control_enabled;
    }
    else
    {
      title = R.string.pref_title_sms_control_disabled;
    }

    this.enabledPref.setTitle(title);
    // The change-password and email-password entries are usable only while the feature is on.
    this.changePassPref.setEnabled(enabled);
    this.emailPassPref.setEnabled(enabled);
  }

  /**
   * Used by the dialog shown when the screen opens: a matching password just closes it, and a
   * wrong one leaves it open with a toast.
   */
  private void verifyPassForDisable(PassView passView, MaterialDialog dialog)
  {
    String storedPassword = this.getStoredPassword();
    if (passView.getPass().equals(storedPassword))
    {
      dialog.dismiss();
    }
    else
    {
      Toast.makeText(this.getActivity(), R.string.sms_control_pass_incorrect, Toast.LENGTH_SHORT).show();
    }
  }

  private void applyEnabled(boolean enabled)
  {
    this.saveEnabledState(enabled);
    this.updateEnabledUi(enabled);
  }

  private void handlePassCreation(PassView passView, MaterialDialog dialog)
  {
    String pass = passView.getPass();
    // The required length comes from a resource, so both the check and the toast follow it.
    int length = this.getResources().getInteger(R.integer.sms_control_pass_length);

    if (pass.length() != length)
    {
      Toast.makeText(this.getActivity(), this.getString(R.string.sms_control_pass_must_be, Integer.valueOf(length)), Toast.LENGTH_SHORT).show();
    }
    else if (!"000000".equals(pass) && !"123456".equals(pass) && !"111111".equals(pass))
    {
      // Example: a first valid entry of 482913 goes to pendingPass and the dialog asks again. A
      // second 482913 is saved, enables the feature and closes the dialog. A second 482914 shows a
      // mismatch toast and keeps pendingPass, so only the confirmation step is retried.
      if (this.pendingPass != null)
      {
        if (this.pendingPass.equals(pass))
        {
          // Only a confirmed match is written, under the same key SmsControlCommands reads the
          // password from.
          Prefs.putValue("PREF_KEY_SMS_CONTROL_PASSWORD", pass);
          dialog.dismiss();
          this.applyEnabled(true);
          String key = this.getString(R.string.pref_key_sms_control_enabled);
          Analytics.trackObjectEvent(key, Boolean.valueOf(true));
          Toast.makeText(this.getActivity(), R.string.sms_control_pass_saved, Toast.LENGTH_SHORT).show();
        }
        else
        {
          Toast.makeText(this.getActivity(), R.string.sms_control_pass_no_match, Toast.LENGTH_SHORT).show();
        }
      }
      else
      {
        // first entry is kept and the same password is asked again for confirmation
        dialog.setTitle(R.string.pref_title_sms_control_confirm_pass);
        passView.clear();
        this.pendingPass = pass;
      }
    }
    else
    {
      Toast.makeText(this.getActivity(), R.string.sms_control_pass_too_insecure, Toast.LENGTH_LONG).show();
    }
  }

  private void setupEnabledPref()
  {
    this.enabledPref.setOnPreferenceChangeListener(new PrefChangeListener(this));
    // The switch starts from the stored setting, and applyEnabled makes the dependent entries
    // follow it.
    boolean enabled = Prefs.isSmsControlEnabled();
    this.applyEnabled(enabled);
  }

  private void setupUsagePref()
  {
    this.usagePref.setOnPreferenceClickListener(new UsagePrefClickListener(this));
  }

  private void setupChangePassPref()
  {
    this.changePassPref.setOnPreferenceClickListener(new ChangePassPrefClickListener(this));
  }

  private void setupEmailPassPref()
  {
    this.emailPassPref.setOnPreferenceClickListener(new EmailPassPrefClickListener(this));
  }

  private void revalidateEnabledState()
  {
    // Runs on every resume. If SMS permission or device admin has been withdrawn, or no password
    // is stored, the feature is switched off; otherwise nothing changes.
    if (PermissionsHelper.isGranted(PermissionsHelper.Permission.SMS) && this.deviceAdmin.isAdminActive() && this.getStoredPassword() != null)
    {
    }
    else
    {
      this.applyEnabled(false);
    }
  }

  private void showPassEntryDialog()
  {
    View content = LayoutInflater.from(this.getActivity()).inflate(R.layout.view_dialog_pass_entry, null, false);
    PassView passView = content.findViewById(R.id.pass_view);
    // This uses the same non-auto-dismissing setup as the creation dialog, so a wrong code leaves
    // the dialog up, while Cancel leaves the screen.
    MaterialDialog dialog = (new MaterialDialog.Builder(this.getActivity())).title(R.string.pref_title_sms_control_enter_pass).customView(content, false).canceledOnTouchOutside(false).autoDismiss(false).positiveText(R.string.ok).negativeText(R.string.cancel).onPositive(new PassEntryPositiveListener(this, passView)).onNegative(new PassEntryCancelListener(this)).build();
    passView.setListener(new PassEntryCompleteListener(this, passView, dialog));
    if (dialog.getWindow() != null)
    {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    dialog.show();
  }

  private void ensureDeviceAdmin()
  {
    // With admin already active, the flow goes straight on to the overlay and password steps.
    if (this.deviceAdmin.isAdminActive())
    {
      this.promptPassOrEnable();
    }
    else
    {
      HydraApp app = HydraApp.getInstance();
      // The app-wide pending flag keeps a second admin request from starting while one is already
      // open.
      if (!app.isDeviceAdminRequestPending())
      {
        app.setDeviceAdminRequestPending(true);
        this.deviceAdmin.requestAdmin(this);
      }
    }
  }

  private void dismissSnackbar()
  {
    if (this.snackbar != null)
    {
      this.snackbar.dismiss();
    }
  }

  final void onPassDialogDismissed(DialogInterface dialogInterface)
  {
    // Resets the two-step creation, so a later dialog starts again from the first entry.
    this.pendingPass = null;
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
  {
    Toolbar toolbar = this.getToolbar();
    if (toolbar != null)
    {
      String title = this.getActivity().getString(R.string.pref_title_sms_control);
      toolbar.setTitle(title);
    }

    this.addPreferencesFromResource(R.xml.pref_sms_control);
  }

  final void onPassEntryCancelled(MaterialDialog dialog, DialogAction action)
  {
    dialog.dismiss();
    // Declining to enter the password leaves the settings screen, so the screen is usable only
    // after a correct code.
    this.getActivity().onBackPressed();
  }

  final void attachPositiveClick(AlertDialog dialog, PassView passView, DialogInterface dialogInterface)
  {
    // Replacing the button's click listener stops AlertDialog from closing on OK, which leaves
    // verifyPassForChange to decide when to dismiss.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PassChangePositiveListener(this, passView, dialog));
  }

  final void onDisableCancelled(String key, DialogInterface dialogInterface, int which)
  {
    // Cancelling the disable keeps the feature on. The switch was never changed, so only the title
    // and dependent entries are refreshed.
    Analytics.trackObjectEvent(key, Boolean.valueOf(true));
    this.updateEnabledUi(true);
  }

  final void onPassCreationCancelled(String cancelEvent, MaterialDialog dialog, DialogAction action)
  {
    // The event name is the enable key plus the suffix given when the dialog was built, which
    // tells a new password apart from a password change.
    String event = this.getString(R.string.pref_key_sms_control_enabled) + cancelEvent;
    Analytics.trackObjectEvent(event, Boolean.valueOf(false));
    dialog.dismiss();
  }

  /**
   * Finishing the code and pressing OK both go through the same validation.
   */
  final void onPassCreationComplete(PassView passView, MaterialDialog dialog)
  {
    this.handlePassCreation(passView, dialog);
  }

  final void onPassCreationPositive(PassView passView, MaterialDialog dialog, DialogAction action)
  {
    this.handlePassCreation(passView, dialog);
  }

  final void onPassChangeComplete(PassView passView, AlertDialog dialog)
  {
    this.verifyPassForChange(passView, dialog);
  }

  final void onPassChangePositive(PassView passView, AlertDialog dialog, View view)
  {
    this.verifyPassForChange(passView, dialog);
  }

  final boolean onEnablePrefChange(Preference preference, Object newValue)
  {
    String key = preference.getKey();

    // A SwitchPreference reports its new value as a Boolean, so this cast matches the enable
    // switch.
    Boolean value = (Boolean)newValue;
    boolean enabled = value.booleanValue();
    return this.handleEnableToggle(key, enabled);
  }

  @Override
  protected void onBindPreferences()
  {
    String key = getString(R.string.pref_key_sms_control_enabled);
    this.enabledPref = ((SwitchPreference)this.findPreference(key));
    String key2 = getString(R.string.pref_key_sms_control_usage);
    this.usagePref = this.findPreference(key2);
    String key3 = getString(R.string.pref_key_sms_control_change_pass);
    this.changePassPref = this.findPreference(key3);
    String key4 = getString(R.string.pref_key_sms_control_email_pass);
    this.emailPassPref = this.findPreference(key4);
    this.setupEnabledPref();
    this.setupUsagePref();
    this.setupChangePassPref();
    this.setupEmailPassPref();
    // When a password is already stored, the user must re-enter it before using the screen.
    if (this.getStoredPassword() != null)
    {
      this.showPassEntryDialog();
    }
  }

  final void onOverlayRationaleConfirmed(MaterialDialog dialog, DialogAction action)
  {
    // onActivityResult picks up the outcome under the overlay request code.
    PermissionsHelper.requestOverlayPermission(this.getActivity(), this, true);
  }

  final void onDisableConfirmed(String key, DialogInterface dialogInterface, int which)
  {
    Notifications.clearSmsControlNotification();
    // Resets the stored password to its Prefs default before the feature is turned off.
    Prefs.putDefault("PREF_KEY_SMS_CONTROL_PASSWORD", Prefs.Default.STRING);
    this.applyEnabled(false);
    Analytics.trackObjectEvent(key, Boolean.valueOf(false));
  }

  final void onPassEntryComplete(PassView passView, MaterialDialog dialog)
  {
    this.verifyPassForDisable(passView, dialog);
  }

  final void onPassEntryPositive(PassView passView, MaterialDialog dialog, DialogAction action)
  {
    this.verifyPassForDisable(passView, dialog);
  }

  final boolean sendPasswordByEmail(Preference preference)
  {
    String subject = this.getString(R.string.sms_control_email_pass_subject);
    // The stored password is formatted into the body, and the help text is placed in front of it
    // in the shared message.
    String body = this.getString(R.string.sms_control_email_pass_body, new Object[]{this.getStoredPassword()});
    String html = this.getString(R.string.notification_content_text_sms_control_help) + body;
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/html");
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    // fromHtml turns the markup into styled text for the text/html share.
    intent.putExtra("android.intent.extra.TEXT", HydraApp.fromHtml(html));
    String chooserTitle = this.getString(R.string.sms_control_email_pass_chooser);
    Intent chooser = Intent.createChooser(intent, chooserTitle);
    this.startActivity(chooser);
    // Returning true marks the preference click as handled.
    return true;
  }

  final boolean onChangePasswordClicked(Preference preference)
  {
    View content = LayoutInflater.from(this.getActivity()).inflate(R.layout.view_dialog_pass_entry, null, false);
    PassView passView = content.findViewById(R.id.pass_view);
    // The null button listeners are set so the buttons exist; OK gets its real handler through
    // attachPositiveClick once the dialog is shown.
    AlertDialog dialog = (new AlertDialog.Builder(this.getActivity())).setTitle(R.string.pref_title_sms_control_enter_current_pass).setView(content).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).create();
    passView.setListener(new PassChangeCompleteListener(this, passView, dialog));
    dialog.setOnShowListener(new PassChangeShowListener(this, dialog, passView));
    if (dialog.getWindow() != null)
    {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    dialog.show();
    return true;
  }

  final boolean openUsageScreen(Preference preference)
  {
    PrefMainActivity.start(this.getBaseActivity(), PrefMainActivity.Screen.SMS_CONTROL_USAGE);
    return true;
  }

  @Override
  protected String getAnalyticsPageName()
  {
    return this.getString(R.string.analytics_fragment_page_prefs_sms_control);
  }

  public void promptPassOrEnable()
  {
    // Without overlay permission, handleEnableToggle reruns the whole chain, which shows the
    // overlay rationale once the earlier requirements hold.
    if (!PermissionsHelper.canDrawOverlays())
    {
      this.handleEnableToggle(this.enabledPref.getKey(), true);
      return;
    }

    String storedPassword = this.getStoredPassword();
    if (storedPassword == null)
    {
      this.showCreatePasswordDialog("_user_canceled_password_create");
    }

    // With no password, the feature is written off here while the creation dialog is open; a
    // confirmed password turns it on later.
    boolean enabled = storedPassword != null;

    this.applyEnabled(enabled);
  }

  public String getStoredPassword()
  {
    return Prefs.getString("PREF_KEY_SMS_CONTROL_PASSWORD");
  }

  final void retryEnableAfterAdmin()
  {
    // Without overlay permission, nothing is retried here.
    if (PermissionsHelper.canDrawOverlays())
    {
      this.handleEnableToggle(this.enabledPref.getKey(), true);
    }
  }

  final void showSmsPermissionSnackbar()
  {
    this.snackbar = PermissionsHelper.showPermissionSnackbar(this, PermissionsHelper.Permission.SMS);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Boolean adminResult;

    if (requestCode == PermissionsHelper.REQUEST_CODE_OVERLAY)
    {
      // The overlay result is acted on after a one-second delay through ScheduledRefreshTask
      // rather than straight away.
      new Handler().postDelayed(new ScheduledRefreshTask(this), 1000L);
    }
    else
    {
      // A null result is ignored. True continues the enable chain, and false records the refusal
      // and switches the feature off.
      adminResult = this.deviceAdmin.onActivityResult(requestCode, resultCode, data);
      if (adminResult != null)
      {
        if (adminResult.booleanValue())
        {
          this.handleEnableToggle(this.enabledPref.getKey(), true);
        }
        else
        {
          String event = this.getString(R.string.pref_key_sms_control_enabled) + "_user_denied_admin_activation";
          Analytics.trackObjectEvent(event, Boolean.valueOf(false));
          this.applyEnabled(false);
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.deviceAdmin = new DeviceAdminHelper();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    if (requestCode == PermissionsHelper.Permission.SMS.requestCode)
    {
      PermissionsHelper.onPermissionsResult(permissions, grantResults);
      boolean granted;

      // Only the first grant result is checked; an empty array counts as denied.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
      {
        granted = true;
      }
      else
      {
        granted = false;
      }

      if (granted)
      {
        // A grant moves on to the device admin step.
        this.ensureDeviceAdmin();
      }
      else
      {
        this.applyEnabled(false);
      }
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    this.revalidateEnabledState();
  }
}
