/*
 * Top-level settings screen that links to the sub-screens. onCreatePreferences titles the toolbar
 * and inflates the header list, and onBindPreferences attaches one small listener object to each
 * entry. Each listener keeps the fragment and calls one of its package-private methods, and that
 * method's return value goes back to the preference library. Four entries open a sub-screen
 * through PrefMainActivity and log a 'click' telemetry event with value 'Open'. The help-us
 * checkbox only logs its new value.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;

public class MainSettingsFragment extends AnalyticsPreferenceFragment
{
    @Override
    protected void onBindPreferences()
    {
        // findPreference results are used without null checks, so each key must exist in the
        // inflated XML or binding throws a NullPointerException.
        findPreference(getString(R.string.pref_key_scanning)).setOnPreferenceClickListener(new ScanningClickListener(this));
        findPreference(getString(R.string.pref_key_protection)).setOnPreferenceClickListener(new ProtectionClickListener(this));
        findPreference(getString(R.string.pref_key_other)).setOnPreferenceClickListener(new OtherClickListener(this));
        findPreference(getString(R.string.pref_key_general_notifications)).setOnPreferenceClickListener(new NotificationsClickListener(this));
        findPreference(getString(R.string.pref_key_help_us)).setOnPreferenceChangeListener(new MainChangeListener(this));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Toolbar toolbar = getToolbar();
        if (toolbar != null)
        {
            toolbar.setTitle(getActivity().getString(R.string.title_settings));
        }
        addPreferencesFromResource(R.xml.pref_headers);
    }

    @Override
    protected String getAnalyticsPageName()
    {
        return getString(R.string.analytics_fragment_page_prefs_main);
    }

    /**
     * Starts the sub-screen before logging; returning true marks the click as handled, so the
     * preference library does no further click handling.
     */
    boolean openSecurityScanning(Preference p)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.SECURITY_SCANNING);
        UserActionTelemetry.sendSettingChange(getContext(), "click", getAnalyticsPageName(), p.getKey(), "Open");
        return true;
    }

    boolean openSecurityProtection(Preference p)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.SECURITY_PROTECTION);
        UserActionTelemetry.sendSettingChange(getContext(), "click", getAnalyticsPageName(), p.getKey(), "Open");
        return true;
    }

    boolean openSecurityOther(Preference p)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.SECURITY_OTHER);
        UserActionTelemetry.sendSettingChange(getContext(), "click", getAnalyticsPageName(), p.getKey(), "Open");
        return true;
    }

    boolean openGeneralNotifications(Preference p)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.GENERAL_NOTIFICATIONS);
        UserActionTelemetry.sendSettingChange(getContext(), "click", getAnalyticsPageName(), p.getKey(), "Open");
        return true;
    }

    /**
     * Unboxing o to boolean throws if the value is null or not a Boolean; returning true lets the
     * checkbox keep the new state.
     */
    boolean logPreferenceChange(Preference p, Object o)
    {
        Analytics.trackObjectEvent(p.getKey(), o);
        UserActionTelemetry.sendSetting(getContext(), "check", getAnalyticsPageName(), p.getKey(), (boolean) o);
        return true;
    }
}
