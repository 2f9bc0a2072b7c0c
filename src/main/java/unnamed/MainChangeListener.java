/*
 * Routes changes of the help-us checkbox to MainSettingsFragment.logPreferenceChange, which only
 * records analytics and telemetry and accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class MainChangeListener implements Preference.OnPreferenceChangeListener
{
    private final MainSettingsFragment fragment;

    MainChangeListener(MainSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.logPreferenceChange(p, o);
    }
}
