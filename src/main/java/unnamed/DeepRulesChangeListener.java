/*
 * Forwards each change of its preference to owner.onDeepRulesChanged and returns that result; true
 * lets the preference store the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class DeepRulesChangeListener
    implements Preference.OnPreferenceChangeListener
{
    private final SecurityScanningFragment owner;

    DeepRulesChangeListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        return owner.onDeepRulesChanged(preference, value);
    }
}
