/*
 * Settings screen for real-time protection, ARP prevention, SMS link scanning, SMS control and the
 * accessibility service. onBindPreferences gates each entry on premium status and attaches
 * listener objects that call the package-private handlers here. onResume reads permissions and
 * stored flags again, so the screen reflects changes made elsewhere. The handlers start or stop
 * services, write FeatureStatus values to Prefs and log analytics and telemetry. Permission
 * requests go through PermissionsHelper with callback runnables that show snackbars; the snackbars
 * are kept in fields so toggles, grants and resumes can dismiss them.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;
import org.malwarebytes.antimalwarf.security.arp.prevention.ArpPreventionService;
import org.malwarebytes.antimalwarf.security.scanner.service.RealTimeProtectionService;
import org.malwarebytes.antimalwarf.security.scanner.service.RunningAppMonitorService;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;
import org.malwarebytes.antimalwarf.widget.WidgetService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProtectionSettingsFragment extends AnalyticsPreferenceFragment
{

    /**
     * Kept so onRealTimeToggled can make the ARP checkbox follow the real-time state.
     */
    private CheckBoxPreference arpPreference;

    /**
     * Kept so onResume and the SMS permission result can set its checked state.
     */
    private CheckBoxPreference smsLinksPreference;

    /**
     * Null until SmsPermissionRunnable shows it; dismissed on toggles and on resume once SMS
     * permission is granted.
     */
    private Snackbar smsSnackbar;

    /**
     * Null until StoragePermissionRunnable shows it; dismissed on toggles and on resume once
     * storage permission is granted.
     */
    private Snackbar storageSnackbar;

    /**
     * Used by onArpToggled to request device admin when ARP is switched on.
     */
    private DeviceAdminHelper adminHelper;

    /**
     * Kept so onResume can refresh their summaries.
     */
    private Preference smsControlPreference;
    private Preference accessibilityPreference;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        adminHelper = new DeviceAdminHelper();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The refresh steps use smsLinksPreference, smsControlPreference and
        // accessibilityPreference without null checks, so onBindPreferences must have set them
        // first.
        refreshStorageSnackbar();
        refreshSmsLinksState();
        refreshPlaceholder();
        updateSmsControlSummary();
        updateAccessibilitySummary();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Toolbar toolbar = getToolbar();
        if (toolbar != null)
        {
            toolbar.setTitle(getActivity().getString(R.string.pref_title_settings_protection));
        }
        addPreferencesFromResource(R.xml.pref_security_protection);
    }

    @Override
    protected void onBindPreferences()
    {
        setupRealTimeProtection();
        setupArpPreference();
        setupSmsLinksPreference();
        setupSmsControlPreference();
        setupAccessibilityPreference();
        setupPlaceholder();
    }

    private void setupRealTimeProtection()
    {
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_key_realtime_protection_on));
        checkBoxPreference.setOnPreferenceChangeListener(new RealTimeChangeListener(this));
        // Enabled for premium or pro-feature users.
        checkBoxPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium() || PremiumManager.getInstance().hasProFeatures());
    }

    private void checkStoragePermission()
    {
        // A missing runtime permission is requested first, with a runnable that shows the storage
        // snackbar; otherwise the extra storage access step is requested directly.
        if (!PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE))
        {
            PermissionsHelper.requestPermission(this, PermissionsHelper.Permission.STORAGE, new StoragePermissionRunnable(this));
        }
        else
        {
            requestStorageAccess();
        }
    }

    private void requestStorageAccess()
    {
        // The extra storage access request applies only from Lollipop on, and only when
        // PermissionsHelper reports it is needed and not yet held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (PermissionsHelper.needsStorageAccess() && !PermissionsHelper.hasStorageAccess())
            {
                PermissionsHelper.requestStorageAccess(getActivity(), 0, null);
            }
        }
    }

    private void setupArpPreference()
    {
        arpPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_key_arp));
        // ARP requires premium; pro features alone do not enable it, unlike real-time protection
        // and SMS links.
        arpPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
        arpPreference.setOnPreferenceChangeListener(new ArpChangeListener(this));
    }

    private void setupSmsLinksPreference()
    {
        smsLinksPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_key_scan_sms_links_on));
        smsLinksPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium() || PremiumManager.getInstance().hasProFeatures());
        // Hidden on devices without SMS support but still bound, so refreshSmsLinksState can set
        // it.
        smsLinksPreference.setVisible(HydraApp.getInstance().isSmsSupported());
        smsLinksPreference.setOnPreferenceChangeListener(new SmsLinksChangeListener(this));
    }

    private void setupPlaceholder()
    {
    }

    private void setupSmsControlPreference()
    {
        smsControlPreference = findPreference(getString(R.string.pref_key_sms_control));
        // SMS control requires premium and SMS support; a click opens its own sub-screen instead
        // of toggling a value.
        smsControlPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
        smsControlPreference.setVisible(HydraApp.getInstance().isSmsSupported());
        smsControlPreference.setOnPreferenceClickListener(new SmsControlClickListener(this));
    }

    private void setupAccessibilityPreference()
    {
        accessibilityPreference = findPreference(getString(R.string.pref_key_accessibility_service_on));
        accessibilityPreference.setOnPreferenceClickListener(new AccessibilityClickListener(this));
        // Its summary is set in onResume from the system accessibility state.
        accessibilityPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
    }

    private void updateAccessibilitySummary()
    {
        // Reuses the SMS control enabled/disabled strings for the accessibility summary.
        accessibilityPreference.setSummary(HydraApp.getInstance().isAccessibilityEnabled() ? R.string.sms_control_enabled : R.string.sms_control_disabled);
    }

    boolean openAccessibilitySettings(Preference preference)
    {
        getActivity().startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));

        // The hint depends on the state before the user changes anything in the system screen: if
        // the service is enabled the disable hint is shown, otherwise the enable hint.
        String description = HydraApp.getInstance().isAccessibilityEnabled() ? HydraApp.getStringRes(R.string.accessibility_service_disable_description) :
                HydraApp.getStringRes(R.string.accessibility_service_enable_description);
        Toast.makeText(HydraApp.getAppContext(), description, Toast.LENGTH_LONG).show();

        return true;
    }

    private void refreshStorageSnackbar()
    {
        // Dismisses only once storage permission is granted; a snackbar for a still-missing
        // permission stays visible.
        if (PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE) && storageSnackbar != null)
        {
            storageSnackbar.dismiss();
        }
    }

    private void refreshSmsLinksState()
    {
        boolean isSmsGranted = PermissionsHelper.isGranted(PermissionsHelper.Permission.SMS);
        // The checkbox is checked only when the SMS permission is granted and the stored flag is
        // on, so a permission revoked in system settings shows as unchecked on resume.
        smsLinksPreference.setChecked(isSmsGranted && Prefs.isScanSmsLinksEnabled());

        if (isSmsGranted && smsSnackbar != null)
        {
            smsSnackbar.dismiss();
        }
    }

    private void refreshPlaceholder()
    {
    }

    private void updateSmsControlSummary()
    {
        // Follows the stored SMS control flag and is refreshed on resume, for example after
        // returning from its sub-screen.
        smsControlPreference.setSummary(Prefs.isSmsControlEnabled() ? R.string.sms_control_enabled : R.string.sms_control_disabled);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Storage and SMS results are handled in two independent ifs. A grant counts only when the
        // first result is PERMISSION_GRANTED, so an empty result array counts as denied.
        if (requestCode == PermissionsHelper.Permission.STORAGE.requestCode)
        {
            PermissionsHelper.onPermissionsResult(permissions, grantResults);
            boolean permissionAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            UserActionTelemetry.sendToggle(getContext(), getAnalyticsPageName(), PermissionsHelper.Permission.STORAGE.name(), permissionAccepted);
            // The extra storage access step is requested whether or not the permission was
            // granted.
            requestStorageAccess();
        }

        if (requestCode == PermissionsHelper.Permission.SMS.requestCode)
        {
            PermissionsHelper.onPermissionsResult(permissions, grantResults);
            boolean permissionAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // The checkbox follows the answer directly, because onSmsLinksChanged rejected the
            // change when it asked for the permission.
            smsLinksPreference.setChecked(permissionAccepted);
            UserActionTelemetry.sendToggle(getContext(), getAnalyticsPageName(), PermissionsHelper.Permission.SMS.name(), permissionAccepted);
        }
    }

    @Override
    protected String getAnalyticsPageName()
    {
        return getString(R.string.analytics_fragment_page_prefs_security_protection);
    }

    private void showRealTimeToggleProgress(final Preference preference, boolean isOn)
    {
        String turningOn = getString(R.string.pref_desc_real_time_protection_turning_on);
        String turningOff = getString(R.string.pref_desc_real_time_protection_turning_off);
        // The toggle is disabled at once and shows a turning-on or turning-off summary until the
        // timer callback restores it.
        preference.setEnabled(false);
        preference.setSummary(isOn ? turningOn : turningOff);
        // the preference is given back to the user after two seconds
        Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnablePreferenceConsumer(this, preference), ErrorConsumer.INSTANCE);
    }

    void enablePreference(Preference preference, Long aLong)
    {
        // The timer can fire after the fragment has left its activity, and this check skips the
        // update then. The emitted Long is unused.
        if (getActivity() != null)
        {
            preference.setEnabled(true);
            // Clearing the summary removes the progress text; no earlier summary is restored.
            preference.setSummary((CharSequence) null);
        }
    }

    boolean onArpToggled(Preference p, Object o)
    {
        Analytics.trackObjectEvent(p.getKey(), o);
        // A non-Boolean value becomes null. That gives status DISABLED, null in telemetry, and the
        // else branch, which stops the service. true gives ENABLED and false gives
        // DISABLED_BY_USER.
        Boolean isEnabled = o instanceof Boolean ? (Boolean) o : null;
        Prefs.setArpStatus(isEnabled != null ? (isEnabled ? FeatureStatus.ENABLED : FeatureStatus.DISABLED_BY_USER ): FeatureStatus.DISABLED);
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), isEnabled);

        if (isEnabled != null && isEnabled)
        {
            ArpPreventionService.start();
            // Admin is requested only off Chromebooks and only when it isn't already active; the
            // service starts either way.
            if (!HydraApp.getInstance().isChromebook() && !adminHelper.isAdminActive())
            {
                adminHelper.requestAdmin(this);
            }
        }
        else
        {
            ArpPreventionService.stop();
        }
        // The change is accepted even when admin is requested afterwards.
        return true;
    }

    boolean onSmsLinksChanged(Preference p, Object o)
    {
        // Any open snackbar is dismissed before the new value is checked.
        dismissSnackbars();
        Boolean isEnabled = o instanceof Boolean ? (Boolean) o : null;
        // Turning on without SMS permission asks for it and rejects the change. Nothing is logged
        // or stored on this path; the checkbox is set later from onRequestPermissionsResult.
        if (isEnabled != null && isEnabled && !PermissionsHelper.isGranted(PermissionsHelper.Permission.SMS))
        {
            PermissionsHelper.requestPermission(this, PermissionsHelper.Permission.SMS, new SmsPermissionRunnable(this));
            return false;
        }

        Analytics.trackObjectEvent(p.getKey(), isEnabled);
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), isEnabled);
        // Status mapping matches the ARP handler: true gives ENABLED, false gives
        // DISABLED_BY_USER, and a non-Boolean value gives DISABLED.
        Prefs.setScanSmsLinksStatus(isEnabled != null ? (isEnabled ? FeatureStatus.ENABLED : FeatureStatus.DISABLED_BY_USER): FeatureStatus.DISABLED);
        SupportHelper.getInstance().setPreference(R.string.pref_key_scan_sms_links_on, isEnabled != null && isEnabled);
        LazyPhishCache.initialize();
        return true;
    }

    boolean onRealTimeToggled(Preference p, Object o)
    {
        Analytics.trackObjectEvent(p.getKey(), o);
        dismissSnackbars();
        // The unboxing cast requires o to be a Boolean.
        boolean isOn = (boolean) o;
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), isOn);
        if (isOn)
        {
            Prefs.setRealTimeProtectionStatus(FeatureStatus.ENABLED);
            RealTimeProtectionService.start();
            RunningAppMonitorService.start();
            // The storage permission is checked only when turning protection on.
            checkStoragePermission();
        }
        else
        {
            Prefs.setRealTimeProtectionStatus(FeatureStatus.DISABLED_BY_USER);
            RealTimeProtectionService.stop();
            RunningAppMonitorService.stop();
        }

        // For premium users ARP follows real-time protection. setChecked alone does not run the
        // change listener, so the listener is called directly and onArpToggled starts or stops ARP
        // prevention.
        if (PremiumManager.getInstance().hasAnyPremium())
        {
            arpPreference.setChecked(isOn);
            // boxed on purpose: this is the Object overload, not the boolean one
            arpPreference.callChangeListener(Boolean.valueOf(isOn));
        }

        // Progress is shown last, after the services have been started or stopped.
        showRealTimeToggleProgress(p, isOn);
        WidgetService.requestRtpStatusUpdate();
        return true;
    }

    /**
     * Returns true without sending telemetry, unlike the open methods of the main screen.
     */
    boolean openSmsControlSettings(Preference p)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.SMS_CONTROL);
        return true;
    }

    void showStoragePermissionSnackbar()
    {
        // Called from StoragePermissionRunnable; the extra storage access step is requested before
        // the snackbar is shown and kept for later dismissal.
        requestStorageAccess();
        storageSnackbar = PermissionsHelper.showPermissionSnackbar(this, PermissionsHelper.Permission.STORAGE);
    }

    void showSmsPermissionSnackbar()
    {
        // Kept so a later toggle, or a resume after SMS permission is granted, can dismiss it.
        smsSnackbar = PermissionsHelper.showPermissionSnackbar(this, PermissionsHelper.Permission.SMS);
    }

    private void dismissSnackbars()
    {
        dismissStorageSnackbar();
        dismissSmsSnackbar();
    }

    private void dismissSnackbar(Snackbar snackbar)
    {
        // The null check is needed because both snackbars stay null until their permission
        // callbacks run.
        if (snackbar != null)
        {
            snackbar.dismiss();
        }
    }

    private void dismissSmsSnackbar()
    {
        dismissSnackbar(smsSnackbar);
    }

    private void dismissStorageSnackbar()
    {
        dismissSnackbar(storageSnackbar);
    }

}
