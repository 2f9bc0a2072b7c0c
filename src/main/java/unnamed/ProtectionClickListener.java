/*
 * Forwards clicks on the protection header to MainSettingsFragment.openSecurityProtection, which
 * opens that sub-screen and logs the click.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ProtectionClickListener implements Preference.OnPreferenceClickListener
{
    private final MainSettingsFragment fragment;

    ProtectionClickListener(MainSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openSecurityProtection(p);
    }
}
