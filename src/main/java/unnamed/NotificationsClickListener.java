/*
 * Forwards clicks on the general-notifications header to
 * MainSettingsFragment.openGeneralNotifications, which opens that sub-screen and logs the click.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class NotificationsClickListener implements Preference.OnPreferenceClickListener
{
    private final MainSettingsFragment fragment;

    NotificationsClickListener(MainSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openGeneralNotifications(p);
    }
}
