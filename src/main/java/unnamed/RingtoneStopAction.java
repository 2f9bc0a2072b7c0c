/*
 * Holds one Ringtone and, when the ring subscription is unsubscribed, asks owner.stopRingtone to
 * stop that ringtone.
 */
package unnamed;

import android.media.Ringtone;

final class RingtoneStopAction
    implements TaskAction
{
    private final DeviceAlertManager owner;
    private final Ringtone ringtone;

    RingtoneStopAction(DeviceAlertManager owner, Ringtone ringtone)
    {
        this.owner = owner;
        this.ringtone = ringtone;
    }

    @Override
    public void run()
    {
        owner.stopRingtone(ringtone);
    }
}
