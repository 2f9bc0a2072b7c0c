/*
 * Single shared receiver for the ring timer's value, passing it on to the empty
 * DeviceAlertManager.onRingTick.
 */
package unnamed;

final class RingTickConsumer
    implements Consumer
{
    static final Consumer instance = new RingTickConsumer();

    private RingTickConsumer() { }

    @Override
    public void accept(Object time)
    {
        DeviceAlertManager.onRingTick((Long) time);
    }
}
