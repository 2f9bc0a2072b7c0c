/*
 * Routes changes of the updates checkbox to OtherSettingsFragment.onUpdatesOnChanged, which stores
 * the update status as a FeatureStatus and logs the change.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class UpdatesOnChangeListener implements Preference.OnPreferenceChangeListener
{
    private final OtherSettingsFragment fragment;

    UpdatesOnChangeListener(OtherSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onUpdatesOnChanged(p, o);
    }
}
