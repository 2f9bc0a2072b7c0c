/*
 * Forwards each change of the preference it is attached to to owner.onChargeOnlyChanged and
 * returns its result; true lets the preference store the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ChargeOnlyChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningFragment owner;

    ChargeOnlyChangeListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onChargeOnlyChanged(preference, value);
    }
}
