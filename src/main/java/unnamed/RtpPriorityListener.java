/*
 * Change listener for the real-time protection priority checkbox. onRtpPriorityChanged restarts
 * RealTimeProtectionService, records the change and accepts it.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class RtpPriorityListener implements Preference.OnPreferenceChangeListener {

    private final NotificationPreferencesFragment fragment;

    RtpPriorityListener(final NotificationPreferencesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return fragment.onRtpPriorityChanged(preference, newValue);
    }
}
