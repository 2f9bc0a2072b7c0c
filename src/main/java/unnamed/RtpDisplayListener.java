/*
 * Change listener for the real-time protection display checkbox, attached only before Android O.
 * It carries the priority checkbox so onRtpDisplayChanged can enable or disable it to match the
 * new display value.
 */
package unnamed;

import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;

final class RtpDisplayListener implements Preference.OnPreferenceChangeListener {

    private final NotificationPreferencesFragment fragment;
    /**
     * Captured when the listener is attached, and this same instance has its enabled state toggled
     * on every change.
     */
    private final CheckBoxPreference priorityPreference;

    RtpDisplayListener(final NotificationPreferencesFragment fragment,
            final CheckBoxPreference priorityPreference) {

        super();
        this.fragment = fragment;
        this.priorityPreference = priorityPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference,
            Object newValue) {

        return fragment.onRtpDisplayChanged(priorityPreference, preference, newValue);
    }
}
