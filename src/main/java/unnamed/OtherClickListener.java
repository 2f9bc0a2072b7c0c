/*
 * Forwards clicks on the other-settings header to MainSettingsFragment.openSecurityOther, which
 * opens that sub-screen and logs the click.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class OtherClickListener implements Preference.OnPreferenceClickListener
{
    private final MainSettingsFragment fragment;

    OtherClickListener(MainSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openSecurityOther(p);
    }
}
