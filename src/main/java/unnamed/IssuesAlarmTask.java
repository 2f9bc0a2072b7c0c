/*
 * Runnable that keeps a Context and, when run, passes it to IssuesAlarmReceiver.handleAlarm to
 * handle the issues alarm.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.common.receiver.IssuesAlarmReceiver;

public final class IssuesAlarmTask implements Runnable {
    private final Context context;

    public IssuesAlarmTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        IssuesAlarmReceiver.handleAlarm(this.context);
    }
}
