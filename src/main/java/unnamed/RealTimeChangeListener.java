/*
 * Routes real-time protection checkbox changes to ProtectionSettingsFragment.onRealTimeToggled,
 * which starts or stops the services and accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class RealTimeChangeListener implements Preference.OnPreferenceChangeListener
{
    private final ProtectionSettingsFragment fragment;

    RealTimeChangeListener(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onRealTimeToggled(p, o);
    }
}
