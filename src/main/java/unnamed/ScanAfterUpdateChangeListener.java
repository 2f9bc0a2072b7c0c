/*
 * Forwards each change of its preference to owner.onScanAfterUpdateChanged and returns that
 * result; true lets the preference store the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ScanAfterUpdateChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningFragment owner;

    ScanAfterUpdateChangeListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onScanAfterUpdateChanged(preference, value);
    }
}
