/*
 * Forwards each change of a day preference to owner.onDayPreferenceChanged and returns that
 * result; true lets the new checked state be stored.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class SecurityScanningDaysChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningDaysFragment owner;

    SecurityScanningDaysChangeListener(SecurityScanningDaysFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onDayPreferenceChanged(preference, value);
    }
}
