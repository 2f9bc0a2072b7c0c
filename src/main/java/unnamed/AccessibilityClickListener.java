/*
 * Forwards clicks on the accessibility entry to
 * ProtectionSettingsFragment.openAccessibilitySettings, whose true result tells the preference
 * library the click was handled.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class AccessibilityClickListener implements Preference.OnPreferenceClickListener
{
    private final ProtectionSettingsFragment fragment;

    AccessibilityClickListener(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference p)
    {
        return fragment.openAccessibilitySettings(p);
    }
}
