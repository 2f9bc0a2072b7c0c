/*
 * Routes Wi-Fi-only checkbox changes to OtherSettingsFragment.logPreferenceChange, which only logs
 * analytics and telemetry and accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class WifiOnlyChangeListener implements Preference.OnPreferenceChangeListener
{
    private final OtherSettingsFragment fragment;

    WifiOnlyChangeListener(OtherSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.logPreferenceChange(p, o);
    }
}
