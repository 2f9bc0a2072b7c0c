/*
 * Forwards clicks on the SMS control entry to ProtectionSettingsFragment.openSmsControlSettings,
 * which opens the SMS control sub-screen and reports the click handled.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class SmsControlClickListener implements Preference.OnPreferenceClickListener
{
    private final ProtectionSettingsFragment fragment;

    SmsControlClickListener(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openSmsControlSettings(p);
    }
}
