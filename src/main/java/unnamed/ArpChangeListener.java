/*
 * Routes changes of the ARP checkbox to ProtectionSettingsFragment.onArpToggled; its boolean
 * return decides whether the preference library accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ArpChangeListener implements Preference.OnPreferenceChangeListener
{
    private final ProtectionSettingsFragment fragment;

    ArpChangeListener(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onArpToggled(p, o);
    }
}
