/*
 * Preference screen for choosing weekly scan days. It sets the toolbar title, inflates the day
 * preferences, sends a telemetry event for each toggle and, when destroyed, has
 * Prefs.ScheduledScan.ensureDaysSet run over the chosen days.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class SecurityScanningDaysFragment extends AnalyticsPreferenceFragment
{
    /**
     * One stateless listener shared by all seven day preferences; the changed preference's key
     * tells them apart in telemetry.
     */
    private Preference.OnPreferenceChangeListener dayChangeListener =
            new SecurityScanningDaysChangeListener(this);

    /**
     * Must run after addPreferencesFromResource, because before inflation findPreference returns
     * null and the setter calls would throw NullPointerException.
     */
    private void registerDayListeners()
    {
        Preference mon = findPreference(getString(R.string.pref_key_scheduled_monday));
        mon.setOnPreferenceChangeListener(dayChangeListener);

        Preference tue = findPreference(getString(R.string.pref_key_scheduled_tuesday));
        tue.setOnPreferenceChangeListener(dayChangeListener);

        Preference wed = findPreference(getString(R.string.pref_key_scheduled_wednesday));
        wed.setOnPreferenceChangeListener(dayChangeListener);

        Preference thu = findPreference(getString(R.string.pref_key_scheduled_thursday));
        thu.setOnPreferenceChangeListener(dayChangeListener);

        Preference fri = findPreference(getString(R.string.pref_key_scheduled_friday));
        fri.setOnPreferenceChangeListener(dayChangeListener);

        Preference sat = findPreference(getString(R.string.pref_key_scheduled_saturday));
        sat.setOnPreferenceChangeListener(dayChangeListener);

        Preference sun = findPreference(getString(R.string.pref_key_scheduled_sunday));
        sun.setOnPreferenceChangeListener(dayChangeListener);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Toolbar toolbar = getToolbar();
        if(toolbar != null) {
            toolbar.setTitle(getActivity().getString(R.string.title_security_scanning));
        }
        addPreferencesFromResource(R.xml.pref_security_scanning_days);
        registerDayListeners();
    }

    @Override
    protected String getAnalyticsPageName()
    {
        return getString(R.string.analytics_fragment_page_prefs_security_scanning_days);
    }

    final boolean onDayPreferenceChanged(Preference preference, Object newValue)
    {
        // Day preferences deliver a Boolean, unboxed here; the value is sent as a "check" setting
        // under the day's key.
        boolean enabled = (boolean) newValue;
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), enabled);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Checking only on destroy lets the user untick every day while editing; the check runs
        // once as the screen goes away.
        super.onDestroy();

        //when leaving day list - ensure that at least one day selected
        Prefs.ScheduledScan.ensureDaysSet();
    }
}
