/*
 * Carries the summary prefix and the frequency list preference captured during setup into
 * OtherSettingsFragment.onFrequencySelected. Each change can then rebuild the summary as that
 * prefix plus the chosen entry's label.
 */
package unnamed;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

final class FrequencyChangeListener implements Preference.OnPreferenceChangeListener
{
    private final OtherSettingsFragment fragment;
    private final String summary;
    private final ListPreference frequencyPreference;

    FrequencyChangeListener(OtherSettingsFragment fragment, String summary, ListPreference frequencyPreference)
    {
        this.fragment = fragment;
        this.summary = summary;
        this.frequencyPreference = frequencyPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o)
    {
        return fragment.onFrequencySelected(summary, frequencyPreference, p, o);
    }
}
