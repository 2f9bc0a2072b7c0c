/*
 * Forwards clicks on the scanning header to MainSettingsFragment.openSecurityScanning, which opens
 * that sub-screen and logs the click.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ScanningClickListener implements Preference.OnPreferenceClickListener
{
    private final MainSettingsFragment fragment;

    ScanningClickListener(MainSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openSecurityScanning(p);
    }
}
