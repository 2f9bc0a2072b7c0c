/*
 * Routes keep-cache-warm checkbox changes to OtherSettingsFragment.onKeepCacheWarmChanged, which
 * fills or clears the signature cache and accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class KeepCacheWarmChangeListener implements Preference.OnPreferenceChangeListener
{
    private final OtherSettingsFragment fragment;

    KeepCacheWarmChangeListener(OtherSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onKeepCacheWarmChanged(p, o);
    }
}
