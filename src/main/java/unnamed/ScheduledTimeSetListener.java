/*
 * Receives the hour and minute chosen in the time picker and passes them, with the picker view and
 * both stored preferences, to owner.saveScheduledTime. The first preference supplies the storage
 * key and the summary there. The second supplies only the telemetry key.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.support.v7.preference.Preference;
import android.widget.TimePicker;

final class ScheduledTimeSetListener
    implements TimePickerDialog.OnTimeSetListener
{
    private final SecurityScanningFragment owner;
    private final Preference timePreference;
    private final Preference scanPreference;

    ScheduledTimeSetListener(SecurityScanningFragment owner,
                             Preference scheduleTime,
                             Preference newScanPreference)
    {
        this.owner = owner;
        this.timePreference = scheduleTime;
        this.scanPreference = newScanPreference;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute)
    {
        owner.saveScheduledTime(timePreference, scanPreference, view, hour, minute);
    }
}
