/*
 * Screen for database updates, signature-cache warming and device admin. onCreate builds the
 * DeviceAdminHelper that both the device-admin checkbox and onActivityResult rely on.
 * onBindPreferences runs six setup steps that gate most entries on premium status and attach
 * listeners. Those listeners call the package-private handlers here, which update services or
 * stored flags, log analytics and telemetry, and return whether the preference may keep its new
 * value. A forced update passes a network check and, when roaming, a confirmation dialog before
 * forceDatabaseUpdate runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.util.NetworkUtils;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.UpdateCheckerService;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;

/**
 * Update, cache and device-admin settings. Each entry is bound to its own listener in
 * onBindPreferences.
 */
public class OtherSettingsFragment extends AnalyticsPreferenceFragment
{
    /**
     * Suffixes appended to the frequency list's key for analytics, indexed by the selected value
     * parsed as an integer: value "0" gives "_hourly" and "2" gives "_6_hours". The same number
     * also indexes the list's entries, so the values must be 0 to 2 or onFrequencySelected throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] frequencyValues =
            {
                    "_hourly",
                    "_3_hours",
                    "_6_hours"
            };

    /**
     * Kept as a field so onActivityResult can set its checked state once the user answers the
     * admin request.
     */
    private CheckBoxPreference deviceAdminPreference;

    /**
     * Created in onCreate; its request code identifies the admin answer in onActivityResult.
     */
    private DeviceAdminHelper adminHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        adminHelper = new DeviceAdminHelper();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Toolbar toolbar = getToolbar();
        if (toolbar != null)
        {
            toolbar.setTitle(getActivity().getString(R.string.pref_title_other));
        }
        addPreferencesFromResource(R.xml.pref_security_other);
    }

    @Override
    protected void onBindPreferences()
    {
        setupDeviceAdminPreference();
        setupKeepCacheWarm();
        setupUpdatesOn();
        setupWifiOnly();
        setupUpdateFrequency();
        setupForceUpdate();
    }

    @Override
    protected String getAnalyticsPageName()
    {
        return getString(R.string.analytics_fragment_page_prefs_security_other);
    }

    private void setupDeviceAdminPreference()
    {
        deviceAdminPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_key_device_admin));
        // Only premium users can toggle it, and pro features alone are not enough. The checked
        // state mirrors whether admin is active right now rather than a stored value, and the
        // entry is hidden on Chromebooks.
        deviceAdminPreference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
        deviceAdminPreference.setChecked(adminHelper.isAdminActive());
        deviceAdminPreference.setVisible(!HydraApp.getInstance().isChromebook());
        deviceAdminPreference.setOnPreferenceChangeListener(new DeviceAdminChangeListener(this));
    }

    private void setupKeepCacheWarm()
    {
        CheckBoxPreference cb = (CheckBoxPreference) findPreference(getString(R.string.pref_key_keep_cache_warm));
        cb.setOnPreferenceChangeListener(new KeepCacheWarmChangeListener(this));
    }

    private void setupUpdatesOn()
    {
        Preference cb = findPreference(getString(R.string.pref_key_updates_on));
        cb.setOnPreferenceChangeListener(new UpdatesOnChangeListener(this));
        // Enabled for premium or pro-feature users; the listener stores the update status itself.
        cb.setEnabled(PremiumManager.getInstance().hasAnyPremium() || PremiumManager.getInstance().hasProFeatures());
    }

    private void setupWifiOnly()
    {
        Preference cb = findPreference(getString(R.string.pref_key_update_wifi_only));
        // The listener only logs analytics and telemetry; the checkbox keeps its new value because
        // the handler returns true.
        cb.setOnPreferenceChangeListener(new WifiOnlyChangeListener(this));
        cb.setEnabled(PremiumManager.getInstance().hasAnyPremium() || PremiumManager.getInstance().hasProFeatures());
    }

    private void setupUpdateFrequency()
    {
        ListPreference lp = (ListPreference) findPreference(getString(R.string.pref_key_scheduled_updates_frequency));
        lp.setEnabled(PremiumManager.getInstance().hasAnyPremium() || PremiumManager.getInstance().hasProFeatures());

        // With no stored value, the second entry is selected as the default before the summary is
        // built.
        if (lp.getValue() == null)
        {
            lp.setValueIndex(1);
        }

        // The summary is the description prefix with the current entry label appended directly,
        // with no separator. The same prefix goes to the listener so later changes rebuild the
        // summary the same way.
        String summary = HydraApp.getStringRes(R.string.pref_desc_updates_how_often_updates_performed);
        lp.setNegativeButtonText(R.string.cancel);
        lp.setSummary((CharSequence) (summary + lp.getEntry()));
        lp.setOnPreferenceChangeListener(new FrequencyChangeListener(this, summary, lp));
    }

    private void setupForceUpdate()
    {
        Preference p = findPreference(getString(R.string.pref_key_updates_force_update));
        p.setOnPreferenceClickListener(new ForceUpdateClickListener(this, p));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the device-admin request is handled here; other request codes are ignored.
        if (requestCode == adminHelper.getRequestCode())
        {
            boolean value = (resultCode == Activity.RESULT_OK);
            String id = getString(R.string.pref_key_device_admin);
            // A declined request is tracked under a separate id, the key plus
            // "_user_declined_admin_activation", which the telemetry call also uses.
            if (!value)
            {
                id += "_user_declined_admin_activation";
            }
            Analytics.trackObjectEvent(id, value);
            // The checkbox reflects the answer only here, because onDeviceAdminChanged rejected
            // the change when it made the request.
            deviceAdminPreference.setChecked(value);
            UserActionTelemetry.sendToggle(getContext(), getAnalyticsPageName(), id, value);
        }
    }

    boolean onKeepCacheWarmChanged(Preference p, Object o)
    {
        boolean value = (boolean) o;
        // Turning caching on fills the signature cache. Turning it off clears the cache only when
        // no malware scan is running, so a scan in progress keeps its cache. Either way the scan
        // coordinator's cache flag follows the new value.
        if (value)
        {
            SignatureCacheManager.getInstance().fillCacheAsync();
        }
        else if (!MalwareScanService.isInState(MalwareScanService.State.SCANNING))
        {
            SignatureCacheManager.getInstance().clearCacheAsync();
        }

        ScanCoordinator.getInstance().setUseCache(value);
        Analytics.trackObjectEvent(p.getKey(), o);
        UserActionTelemetry.sendSetting(getContext(), "switch", getAnalyticsPageName(), p.getKey(), (boolean) o);
        return true;
    }

    boolean onDeviceAdminChanged(Preference p, Object o)
    {
        // The boolean cast requires o to be a Boolean. Enabling returns false and logs nothing at
        // this point.
        boolean isEnabled = (boolean) o;
        if (isEnabled)
        {
            // the checkbox is updated from onActivityResult once the user answers
            adminHelper.requestAdmin(this);
            return false;
        }
        // Disabling removes admin at once and is logged as a 'switch' event.
        adminHelper.removeAdmin();
        Analytics.trackObjectEvent(p.getKey(), o);
        UserActionTelemetry.sendSetting(getContext(), "switch", getAnalyticsPageName(), p.getKey(), (boolean) o);
        return true;
    }

    boolean onUpdatesOnChanged(Preference p, Object o)
    {
        // The stored status comes from FeatureStatus.fromBoolean with the value, or with null when
        // o is not a Boolean.
        Prefs.setUpdatesStatus(FeatureStatus.fromBoolean(o instanceof Boolean ? (Boolean) o : null));
        Analytics.trackObjectEvent(p.getKey(), o);
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), (boolean) o);
        return true;
    }

    boolean onFrequencySelected(String summary, ListPreference lp, Preference p, Object o)
    {
        // In practice p and lp are the same list preference, since setupUpdateFrequency registers
        // the listener on lp and passes lp to it. For value "1", the analytics event is the key
        // plus "_3_hours" with a null value, and the summary becomes the prefix plus entries[1].
        ListPreference dateLp = (ListPreference) p;
        Analytics.trackObjectEvent(dateLp.getKey() + frequencyValues[Integer.parseInt(String.valueOf(o))], (Object) null);
        p.setSummary(summary + dateLp.getEntries()[Integer.parseInt(o.toString())]);
        // The value is stored here, ahead of the library's own update after this returns true, so
        // the alarm is set up again after the new frequency is saved.
        dateLp.setValue(o.toString());
        AlarmScheduler.setupUpdatesAlarm(getActivity());
        UserActionTelemetry.sendSettingChange(getContext(), "select", getAnalyticsPageName(), lp.getKey(), o.toString());
        return true;
    }

    boolean onCheckForUpdatesClick(final Preference p, Preference ep)
    {
        AppLogger.logDebug(OtherSettingsFragment.class, "onPreferenceClick", "FORCE UPDATE PRESSED");
        // A connection that is not roaming updates at once, while roaming asks first. Anything else
        // shows the connect alert and returns false without telemetry.
        if (NetworkUtils.isNetworkConnected() && !NetworkUtils.isRoaming())
        {
            forceDatabaseUpdate(p);
        }
        else if (NetworkUtils.isRoaming())
        {
            // Touching outside cannot dismiss the dialog; only the positive button runs the
            // update, through RoamingDialogCallback.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.roaming_title)
                    .iconRes(R.mipmap.ic_launcher)
                    .content(R.string.roaming_content)
                    .positiveText(R.string.roaming_positive)
                    .negativeText(R.string.roaming_negative)
                    .canceledOnTouchOutside(false)
                    .onPositive(new RoamingDialogCallback(this, p))
                    .build()
                    .show();
        }
        else
        {
            AlertHelper.showErrorAlert(getString(R.string.alert_desc_please_connect_to_the_internet));
            return false;
        }

        // Telemetry is sent on both the immediate and the roaming path and carries the last-update
        // text as it is now. On the roaming path this runs before the user has confirmed anything.
        UserActionTelemetry.sendSettingChange(getContext(), "click", getAnalyticsPageName(), ep.getKey(), Prefs.Versioning.DatabaseInfo.getLastUpdateText());
        return true;
    }

    /**
     * Used by the Wi-Fi-only entry; the boolean cast requires o to be a Boolean.
     */
    boolean logPreferenceChange(Preference p, Object o)
    {
        Analytics.trackObjectEvent(p.getKey(), o);
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), (boolean) o);
        return true;
    }

    /**
     * The dialog and button arguments are unused; confirming runs the same update as the
     * non-roaming path.
     */
    void onRoamingDialogConfirmed(Preference p, MaterialDialog dialog, DialogAction which)
    {
        forceDatabaseUpdate(p);
    }

    private void forceDatabaseUpdate(Preference p)
    {
        AppLogger.logInfoDebug(OtherSettingsFragment.class, "Settings (force update): Check for DBs' updates");
        Analytics.trackUserClick("PrefsActionForceDatabaseUpdate");
        PremiumManager.getInstance().checkIfDue();
        UpdateCheckerService.startUpdates(true, true);
        AlertHelper.showAlert(getString(R.string.alert_desc_checking_for_updates));
        // The summary shows the last-update text as stored when this runs, which can be older than
        // the update just started.
        String lastCheck = Prefs.Versioning.DatabaseInfo.getLastUpdateText();
        p.setSummary(getString(R.string.pref_desc_last_database_update_check) + "\n" + lastCheck);
    }
}
