/*
 * Timer callback that hands the emitted value, cast to Long, and the preference stored at
 * construction back to ProtectionSettingsFragment.enablePreference, re-enabling it after the
 * toggle delay.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class EnablePreferenceConsumer implements ValueConsumer
{
    private final ProtectionSettingsFragment fragment;
    private final Preference preference;

    EnablePreferenceConsumer(ProtectionSettingsFragment fragment, Preference preference)
    {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public void accept(Object o)
    {
        fragment.enablePreference(preference, (Long) o);
    }
}
