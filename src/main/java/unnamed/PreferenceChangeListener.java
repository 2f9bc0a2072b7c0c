/*
 * Change listener for the plain notification checkboxes. It hands each change to
 * NotificationPreferencesFragment.onPreferenceChanged, which records it and always accepts it by
 * returning true.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    private final NotificationPreferencesFragment fragment;

    PreferenceChangeListener(final NotificationPreferencesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference,
            final Object newValue) {

        return fragment.onPreferenceChanged(preference, newValue);
    }
}
