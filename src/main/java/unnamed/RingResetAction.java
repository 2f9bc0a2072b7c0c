/*
 * Runs when the ring timer completes or errors, and calls owner.resetRingFlag.
 */
package unnamed;

final class RingResetAction
    implements TaskAction
{
    private final DeviceAlertManager owner;

    RingResetAction(DeviceAlertManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.resetRingFlag();
    }
}
