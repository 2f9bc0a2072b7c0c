/*
 * Runs when the vibration timer completes or errors, and calls owner.resetVibrateFlag.
 */
package unnamed;

final class VibrateResetAction
    implements TaskAction
{
    private final DeviceAlertManager owner;

    VibrateResetAction(DeviceAlertManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.resetVibrateFlag();
    }
}
