/*
 * Forwards each change of its switch preference to owner.onScheduledScanChanged and returns that
 * result; true lets the new value be stored.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ScheduledScanChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningFragment owner;

    ScheduledScanChangeListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onScheduledScanChanged(preference, value);
    }
}
