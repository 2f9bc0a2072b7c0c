/*
 * Forwards clicks to OtherSettingsFragment.onCheckForUpdatesClick with two preferences: the one
 * captured at construction, whose summary is updated, and the clicked one, whose key goes into
 * telemetry.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ForceUpdateClickListener implements Preference.OnPreferenceClickListener
{
    private final OtherSettingsFragment fragment;
    private final Preference preference;

    ForceUpdateClickListener(OtherSettingsFragment fragment, Preference preference)
    {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.onCheckForUpdatesClick(preference, p);
    }
}
