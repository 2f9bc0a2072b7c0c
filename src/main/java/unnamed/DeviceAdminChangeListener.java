/*
 * Routes device-admin checkbox changes to OtherSettingsFragment.onDeviceAdminChanged, which
 * returns false when enabling so the checkbox stays unchecked until the activity result arrives.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class DeviceAdminChangeListener implements Preference.OnPreferenceChangeListener
{
    private final OtherSettingsFragment fragment;

    DeviceAdminChangeListener(OtherSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onDeviceAdminChanged(p, o);
    }
}
