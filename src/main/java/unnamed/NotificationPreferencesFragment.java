/*
 * Builds the notification settings screen from XML and wires change listeners to its checkboxes.
 * Three plain options are only recorded. The real-time protection priority option also restarts
 * RealTimeProtectionService, and before Android O the display option also warns when it is turned
 * off and enables or disables priority to match. Each listener object forwards to one of the
 * package-visible on...Changed methods here, and each of those passes the change through
 * trackPreferenceChange and accepts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.service.RealTimeProtectionService;

public class NotificationPreferencesFragment extends AnalyticsPreferenceFragment {

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_prefs_general_notifications);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getActivity().getString(R.string.pref_title_notif));
        }

        addPreferencesFromResource(R.xml.pref_general_notifications);
    }

    @Override
    protected void onBindPreferences() {
        // Runs before the plain listeners are bound, and gives the two real-time protection
        // checkboxes their own listener types.
        configureNotificationPrefs();

        bindChangeListener(R.string.pref_key_notif_scan_results);
        bindChangeListener(R.string.pref_key_notif_database_updates);
        bindChangeListener(R.string.pref_key_notif_issues);
    }

    /**
     * The key must exist in the XML loaded in onCreatePreferences, because the found preference is
     * used without a null check. Each call creates a separate PreferenceChangeListener.
     */
    private void bindChangeListener(int keyRes) {
        Preference prefDef = findPreference(getString(keyRes));
        prefDef.setOnPreferenceChangeListener(new PreferenceChangeListener(this));
    }

    /**
     * Before O the display option gets a listener and is shown, and the priority option is
     * enabled only while both real-time protection and the display pref are on. From O on,
     * priority follows real-time protection alone and display is hidden.
     */
    private void configureNotificationPrefs() {
        CheckBoxPreference prefRTPPriority = (CheckBoxPreference) findPreference(getString(R.string.pref_key_notif_rtp_priority));
        CheckBoxPreference prefRTPDisplay = (CheckBoxPreference) findPreference(getString(R.string.pref_key_notif_rtp_display));

        // Attached on every Android version, unlike the display listener.
        prefRTPPriority.setOnPreferenceChangeListener(new RtpPriorityListener(this));

        boolean isRtPOn = Prefs.isRealtimeProtectionOn();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            prefRTPDisplay.setOnPreferenceChangeListener(new RtpDisplayListener(this, prefRTPPriority));
            prefRTPDisplay.setVisible(true);
            prefRTPDisplay.setEnabled(isRtPOn);
            // Example: with protection on and the display pref off, display stays enabled and
            // priority is disabled.
            prefRTPPriority.setEnabled(isRtPOn && Prefs.isEnabledByRes(R.string.pref_key_notif_rtp_display));
        } else {
            prefRTPPriority.setEnabled(Prefs.isRealtimeProtectionOn());
            prefRTPDisplay.setVisible(false);
        }
    }

    /**
     * newValue must be a Boolean. Turning display off shows a warning and disables the priority
     * option. The service is restarted either way, and returning true accepts the change.
     */
    final boolean onRtpDisplayChanged(final CheckBoxPreference prefRTPPriority,
            final Preference preference,
            final Object newValue) {
        
        // Runs first, so a value that is not a Boolean fails in trackPreferenceChange's cast
        // before any dialog appears or any enabled state changes.
        trackPreferenceChange(preference, newValue);

        if (!(boolean) newValue) {
            final android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle(R.string.rtp_notification_removal_warning_dialog_title);
            dialogBuilder.setMessage(R.string.rtp_notification_removal_warning_dialog_text);
            dialogBuilder.setPositiveButton(getString(R.string.ok), DismissOnClickListener.INSTANCE);
            dialogBuilder.show();

            // Only the enabled state changes here, and the stored priority value is left as it
            // was.
            prefRTPPriority.setEnabled(false);
        }
        else {
            prefRTPPriority.setEnabled(true);
        }

        RealTimeProtectionService.start();

        return true;
    }

    /**
     * Unlike onRtpDisplayChanged, this restarts the service before recording the change, and it
     * enables or disables nothing.
     */
    final boolean onRtpPriorityChanged(final Preference preference, final Object newValue) {
        RealTimeProtectionService.start();

        trackPreferenceChange(preference, newValue);

        return true;
    }

    /**
     * Handles the three plain notification checkboxes: it records the change and accepts it.
     */
    final boolean onPreferenceChanged(final Preference preference, final Object newValue) {
        trackPreferenceChange(preference, newValue);

        return true;
    }

    /**
     * Target of the shared DismissOnClickListener. which is ignored, so any button routed here
     * closes the dialog.
     */
    static final void dismissDialog(final DialogInterface dialog, @SuppressWarnings("unused") final int which) {
        dialog.dismiss();
    }

    /**
     * Sends the change to Analytics keyed by the preference key, and to UserActionTelemetry as a
     * "check" setting on this page. newValue is cast to boolean, so every preference routed here
     * must carry Boolean values.
     */
    private void trackPreferenceChange(final Preference preference, final Object newValue) {
        String preferenceKey = preference.getKey();
        Analytics.trackObjectEvent(preferenceKey, newValue);
        UserActionTelemetry.sendSetting(getContext(), "check",
                getAnalyticsPageName(), preferenceKey, (boolean) newValue);
    }
}
