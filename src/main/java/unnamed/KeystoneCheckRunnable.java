/*
 * When run, asks KeystoneCheckAlarmReceiver to schedule a check, using the context stored at
 * construction.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.premium.keystone.receiver.KeystoneCheckAlarmReceiver;

public final class KeystoneCheckRunnable implements Runnable
{
    private final Context context;

    public KeystoneCheckRunnable(Context context){this.context = context;}

    @Override
    public void run()
    {
        KeystoneCheckAlarmReceiver.scheduleCheck(context);
    }
}
