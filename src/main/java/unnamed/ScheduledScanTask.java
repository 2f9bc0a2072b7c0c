/*
 * Runnable that keeps a Context and, when run, passes it to ScheduledScanAlarmReceiver.handleAlarm
 * to handle the scheduled scan alarm.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.common.receiver.ScheduledScanAlarmReceiver;

public final class ScheduledScanTask implements Runnable {

    private final Context context;

    public ScheduledScanTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ScheduledScanAlarmReceiver.handleAlarm(this.context);
    }
}
