package unnamed;

import android.support.v7.preference.Preference;

/**
 * Holds the hour and minute captured when the screen was bound; the picker itself opens at the
 * stored time.
 */
final class ScheduledTimeClickListener
    implements Preference.OnPreferenceClickListener
{
    private final SecurityScanningFragment owner;
    private final Preference timePreference;
    private final Integer hour;
    private final Integer minute;

    ScheduledTimeClickListener(SecurityScanningFragment owner,
                               Preference scheduleTime,
                               Integer sHour,
                               Integer sMin)
    {
        this.owner = owner;
        this.timePreference = scheduleTime;
        this.hour = sHour;
        this.minute = sMin;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        return owner.showTimePicker(timePreference, hour, minute, preference);
    }
}
