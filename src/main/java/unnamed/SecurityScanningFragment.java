/*
 * Settings screen for scanning options. onCreatePreferences sets the title and inflates the
 * preference XML, and onBindPreferences then attaches a small listener object to each preference
 * and enables the premium-only options through PremiumManager. Each listener forwards to one of
 * the final methods here, which send Analytics and telemetry events, toggle dependent preferences
 * and return true so the change is stored. Setting the scan time runs a chain: a click calls
 * showTimePicker, then ScheduledTimeSetListener, then saveScheduledTime, which stores the time and
 * reschedules the scanner alarm. Turning deep rules on clears the apps scan cache on a new thread.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecurityScanningFragment extends AnalyticsPreferenceFragment
{
    /**
     * Formats only the hour and minute on today's date, in 12-hour form unless the device uses
     * 24-hour time. Example: hour 14 and min 5 give "02:05 PM" with an English default locale, or
     * "14:05" in 24-hour mode.
     */
    private String formatTime(int hour, int min)
    {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, min);
        Date date = time.getTime();

        SimpleDateFormat sdf = null;
        String pattern = "hh:mm a";

        if (android.text.format.DateFormat.is24HourFormat(getContext()))
            pattern = "HH:mm";

        sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    private void bindDeepRulesPreference()
    {
        Preference pref = findPreference(getString(R.string.pref_key_scan_apps_with_deep_rules));
        pref.setOnPreferenceChangeListener(new DeepRulesChangeListener(this));
    }

    private void bindPowerSavingPreference()
    {
        Preference preference = findPreference(getString(R.string.pref_key_power_saving_scans));
        preference.setOnPreferenceChangeListener(new PowerSavingChangeListener(this));
        // Power-saving and charge-only scans need some premium, while the reboot, scheduled and
        // after-update scans also accept pro features.
        preference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
    }

    private void bindChargeOnlyPreference()
    {
        Preference preference =
                findPreference(getString(R.string.pref_key_scans_during_charge_only));
        preference.setOnPreferenceChangeListener(new ChargeOnlyChangeListener(this));
        preference.setEnabled(PremiumManager.getInstance().hasAnyPremium());
    }

    private void bindRebootScanPreference()
    {
        Preference preference =
                findPreference(getString(R.string.pref_key_scan_after_reboot_on));
        preference.setOnPreferenceChangeListener(new RebootScanChangeListener(this));
        preference.setEnabled(PremiumManager.getInstance().hasAnyPremium() ||
                PremiumManager.getInstance().hasProFeatures());
    }

    private void bindScheduledDaysPreference()
    {
        Preference dayListPref =
                findPreference(getString(R.string.pref_key_list_of_scheduled_days));
        // A click opens the separate days screen instead of editing a value.
        dayListPref.setOnPreferenceClickListener(new ScheduledDaysClickListener(this));
    }

    private void bindScheduledTimePreference()
    {
        final String scheduleTimeKey = getString(R.string.pref_key_scheduled_daily_time);

        final Preference scheduleTime = findPreference(scheduleTimeKey);

        // These values are captured once at bind time for the summary and handed to the click
        // listener. The picker reads the stored time when it opens.
        final Integer sHour = Prefs.ScheduledScan.getHour();
        final Integer sMin = Prefs.ScheduledScan.getMinute();
        // The summary is the scan time description, " - ", then the formatted stored time, for
        // example "... - 14:05".
        String time = formatTime(sHour, sMin);
        scheduleTime.setSummary(getContext().getString(R.string.pref_desc_time_to_perform_scan) +
                " - " + time);

        // The same scheduleTime preference is also the one whose click reaches the listener, so
        // showTimePicker receives it twice.
        scheduleTime.setOnPreferenceClickListener(new ScheduledTimeClickListener(
                this,
                scheduleTime,
                sHour,
                sMin));
    }

    private void bindScheduledScanPreference()
    {
        Preference pref = findPreference(getString(R.string.pref_key_scheduled_scan_on));
        pref.setEnabled(PremiumManager.getInstance().hasAnyPremium() ||
                PremiumManager.getInstance().hasProFeatures());
        pref.setOnPreferenceChangeListener(new ScheduledScanChangeListener(this));
    }

    private void bindScanAfterUpdatePreference()
    {
        Preference pref = findPreference(getString(R.string.pref_key_scan_after_update_on));
        pref.setEnabled(PremiumManager.getInstance().hasAnyPremium() ||
                PremiumManager.getInstance().hasProFeatures());
        pref.setOnPreferenceChangeListener(new ScanAfterUpdateChangeListener(this));
    }

    private void bindScheduleFrequencyPreference()
    {
        final String scheduleKey = getString(R.string.pref_key_scheduled_scan_frequency);

        final ListPreference lp = (ListPreference) findPreference(scheduleKey);

        // getEntry is null when the stored value matches no entry, for example when none was
        // stored yet; the first entry then becomes the value.
        if (lp.getEntry() == null) {
            lp.setValueIndex(0);
        }

        lp.setValue(lp.getValue());

        lp.setNegativeButtonText(R.string.cancel);

        lp.setOnPreferenceChangeListener(new ScheduleFrequencyChangeListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Toolbar toolbar = getToolbar();
        if(toolbar != null) {
            toolbar.setTitle(getActivity().getString(R.string.pref_title_settings_scanning));
        }
        // The preferences inflated here are the ones onBindPreferences looks up.
        addPreferencesFromResource(R.xml.pref_security_scanning);
    }

    /**
     * Called from ScheduledTimeSetListener with the picked 24-hour values. It stores them under
     * the time preference's key with ".hour" and ".minute" added, so key k with 7 and 30 gives
     * k.hour = 7 and k.minute = 30. It then refreshes the summary, reschedules the scanner alarm
     * and sends the formatted time to telemetry under newveryThreat's key.
     */
    final void saveScheduledTime(Preference scheduleTime, Preference newveryThreat,
                                 TimePicker timePicker, int hour, int minute)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt(scheduleTime.getKey() + ".hour", hour);
        editor.putInt(scheduleTime.getKey() + ".minute", minute);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // any read of these values during the reschedule below already sees the new time.
        editor.apply();

        String hourString = formatTime(hour, minute);
        scheduleTime.setSummary(getContext().getString
                (R.string.pref_desc_time_to_perform_scan) + " - " +
                hourString);

        AlarmScheduler.scheduleScannerAlarm(getContext());

        UserActionTelemetry.sendSettingChange(getContext(), "select",
                getAnalyticsPageName(), newveryThreat.getKey(), hourString);
    }

    @Override
    protected void onBindPreferences()
    {
        Preference dayListPref = findPreference(getString(R.string.pref_key_list_of_scheduled_days));

        // The list is only disabled here, when the stored frequency is not weekly; the frequency
        // and scheduled scan handlers enable it again.
        if(!Prefs.ScheduledScan.isFrequency(Prefs.ScheduledScan.ScheduleType.WEEKLY)) {
            dayListPref.setEnabled(false);
        }
        bindRebootScanPreference();
        bindScheduleFrequencyPreference();
        bindDeepRulesPreference();
        bindPowerSavingPreference();
        bindChargeOnlyPreference();
        bindScheduledScanPreference();
        bindScanAfterUpdatePreference();
        bindScheduledDaysPreference();
        bindScheduledTimePreference();
    }

    final boolean onScanAfterUpdateChanged(Preference preference, Object newValue)
    {
        // A non-Boolean value leaves boolVal null, and that null is what FeatureStatus.fromBoolean
        // receives.
        Boolean boolVal = null;
        if(newValue instanceof Boolean) {
            boolVal = (Boolean) newValue;
        }
        Prefs.setScanAfterUpdateStatus(FeatureStatus.fromBoolean(boolVal));
        Analytics.trackObjectEvent(preference.getKey(), newValue);

        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), (boolean)newValue);
        return true;
    }

    final boolean onScheduleDaysClicked(Preference preference)
    {
        PrefMainActivity.start(getBaseActivity(), PrefMainActivity.Screen.SECURITY_SCANNING_DAYS);
        return true;
    }

    final void logScanError(Throwable t)
    {
        AppLogger.logInfo(this, t.getMessage());
    }

    /**
     * Opens a 24-hour picker starting at the currently stored time. newTime is the clicked
     * preference, passed through only for its telemetry key.
     */
    final boolean showTimePicker(
            Preference scheduleTime,
            Integer sHour,
            Integer sMin,
            Preference newTime)
    {
        // newTime is passed as the listener's first preference, so its key stores the time and its
        // summary is updated; scheduleTime goes second and only supplies the telemetry key. The
        // picker opens in 24-hour mode because the last argument is true.
        new TimePickerDialog(getActivity(), R.style.DialogTheme,
                new ScheduledTimeSetListener(
                        this,
                        newTime,
                        scheduleTime),
                Prefs.ScheduledScan.getHour(), Prefs.ScheduledScan.getMinute(), true).show();

        return true;
    }

    final boolean onScheduleFrequencyChanged(Preference preference, Object newValue)
    {
        final ListPreference listPreference = (ListPreference) preference;
        CharSequence[] frequencies = listPreference.getEntries();
        // The new value is a string index into the entries, so "0" shows entries[0] as the summary
        // and "1" shows entries[1].
        int intValue = Integer.parseInt(newValue.toString());
        preference.setSummary(frequencies[intValue]);

        Preference dayPreference =
                findPreference(getString(R.string.pref_key_list_of_scheduled_days));

        //enable/disable days preference depending on frequency
        if(newValue.equals("1")) {
            // Frequency "1" enables the days list, and an empty day set is filled at once rather
            // than waiting for the days screen.
            dayPreference.setEnabled(true);

            //on frequency change from daily -> weekly ensure that at least one day selected
            if(Prefs.ScheduledScan.getEnabledDays().isEmpty()) {
                Prefs.ScheduledScan.ensureDaysSet();
            }
        }
        else {
            // Any other value, such as "0", disables the days list.
            dayPreference.setEnabled(false);
        }

        // Indexed by the same parsed value, so "0" tracks key + "_daily" and "1" tracks key +
        // "_weekly"; the event carries no value.
        String[] FREQUENCY_TO_TEXT =
        {
                "_daily",
                "_weekly"
        };

        String freqText =
                FREQUENCY_TO_TEXT[
                        Integer.parseInt(String.valueOf(newValue))];

        Analytics.trackObjectEvent(listPreference.getKey() + freqText, null);
        return true;
    }

    /**
     * newValue is the switch state, cast to Boolean throughout. The frequency and time preferences
     * follow it, and so does the days list when the stored frequency is weekly; with daily
     * frequency the days list is disabled either way. Example: switching on with stored "1"
     * enables frequency, days and time and schedules the alarm, while switching off with "0"
     * disables all three.
     */
    final boolean onScheduledScanChanged(Preference preference, Object newValue)
    {
        Analytics.trackObjectEvent(preference.getKey(), newValue);

        final Preference freq =
                findPreference(getString(R.string.pref_key_scheduled_scan_frequency));
        freq.setEnabled((Boolean) newValue);

        // Reads the stored frequency, not the new switch value; a value other than "0" or "1"
        // leaves the days list as it was and reports "Unknown".
        String frequencyValue = Prefs.getStringValue(getString(R.string.pref_key_scheduled_scan_frequency));

        String strFreq = "Unknown";

        if(frequencyValue.equals("0")) {
            strFreq = "Daily";

            Preference day = findPreference(getString(R.string.pref_key_list_of_scheduled_days));
            day.setEnabled(false);
        }
        else if(frequencyValue.equals("1")) {
            strFreq = "Weekly";

            Preference day = findPreference(getString(R.string.pref_key_list_of_scheduled_days));
            day.setEnabled((Boolean) newValue);
        }

        Preference time = findPreference(getString(R.string.pref_key_scheduled_daily_time));
        time.setEnabled((Boolean) newValue);
        if ((Boolean) newValue) {
            AlarmScheduler.scheduleScannerAlarm(getContext());
        }

        // Telemetry carries the frequency label, not the switch state.
        UserActionTelemetry.sendSettingChange(getContext(), "select",
                getAnalyticsPageName(), preference.getKey(), strFreq);
        return true;
    }

    /**
     * Sends the toggle to Analytics and as a "check" telemetry setting; newValue must be a Boolean
     * for the unboxing cast. Charge-only and power-saving below follow the same pattern.
     */
    final boolean onRebootScanChanged(Preference preference, Object newValue)
    {
        Analytics.trackObjectEvent(preference.getKey(), newValue);
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), (boolean)newValue);
        return true;
    }

    final boolean onChargeOnlyChanged(Preference preference, Object newValue)
    {
        Analytics.trackObjectEvent(preference.getKey(), newValue);
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), (boolean)newValue);
        return true;
    }

    final boolean onPowerSavingChanged(Preference preference, Object newValue)
    {
        Analytics.trackObjectEvent(preference.getKey(), newValue);
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), (boolean)newValue);
        return true;
    }

    final boolean onDeepRulesChanged(Preference preference, Object value)
    {
        // Returns true right away; the cache reset below finishes later on its own thread.
        boolean newValue = (boolean) value;
        Analytics.trackObjectEvent(preference.getKey(), value);
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preference.getKey(), newValue);

        //on deep rules turn on we need to clear apps scan cache
        if(newValue) {
            // The reset runs on a new thread, and its completion or error comes back on the main
            // thread, where both callbacks only log. Turning deep rules off starts nothing.
            Completable.fromAction(new ResetScanCacheAction(this))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResetScanCacheCompleteAction(this),
                    new ResetScanCacheErrorConsumer(this));
        }
        return true;
    }

    final void logCacheResetCompleted()
    {
        // The logged thread name shows that observeOn delivered the completion to the main thread.
        AppLogger.logInfoDebug(this, "apps scan cache reset completed: " +
                Thread.currentThread().getName());
    }

    /**
     * Runs on the thread from Schedulers.newThread, off the main thread. It clears the scanner's
     * signatures, marks the signature cache stale, then refreshes all entries.
     */
    final void resetAppsScanCache()
    {
        AppLogger.logInfoDebug(this, "start to reset apps scan cache on threat: " +
                Thread.currentThread().getName());

        ScannerApi.clearSignatures();
        SignatureCacheManager.getInstance().markStale();
        SignatureCacheManager.getInstance().refreshAll();
    }

    @Override
    protected String getAnalyticsPageName() {

        return getString(R.string.analytics_fragment_page_prefs_security_scanning);
    }
}
