/*
 * Runnable that keeps a Context and, when run, passes it to
 * ScheduledUpdateAlarmReceiver.handleAlarm to handle the scheduled update alarm.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.common.receiver.ScheduledUpdateAlarmReceiver;

public final class ScheduledUpdateTask implements Runnable {

    private final Context context;

    public ScheduledUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ScheduledUpdateAlarmReceiver.handleAlarm(this.context);
    }
}
