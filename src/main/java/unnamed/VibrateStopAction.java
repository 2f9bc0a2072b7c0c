/*
 * Holds one Vibrator and, when the vibration subscription is unsubscribed, asks
 * owner.cancelVibration to cancel that vibrator.
 */
package unnamed;

import android.os.Vibrator;

final class VibrateStopAction
    implements TaskAction
{
    private final DeviceAlertManager owner;
    private final Vibrator vibrator;

    VibrateStopAction(DeviceAlertManager owner, Vibrator vibrator)
    {
        this.owner = owner;
        this.vibrator = vibrator;
    }

    @Override
    public void run()
    {
        owner.cancelVibration(vibrator);
    }
}
