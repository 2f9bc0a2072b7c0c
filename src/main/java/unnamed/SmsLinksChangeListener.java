/*
 * Routes SMS link scanning changes to ProtectionSettingsFragment.onSmsLinksChanged, which rejects
 * enabling until SMS permission is granted and otherwise stores the new status.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class SmsLinksChangeListener implements Preference.OnPreferenceChangeListener
{
    private final ProtectionSettingsFragment fragment;

    SmsLinksChangeListener(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onSmsLinksChanged(p, o);
    }
}
