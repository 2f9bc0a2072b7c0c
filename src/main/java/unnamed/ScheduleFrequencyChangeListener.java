/*
 * Forwards each change of its list preference to owner.onScheduleFrequencyChanged and returns that
 * result; true lets the new value be stored.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ScheduleFrequencyChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningFragment owner;

    ScheduleFrequencyChangeListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onScheduleFrequencyChanged(preference, value);
    }
}
