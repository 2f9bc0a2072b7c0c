/*
 * Single shared receiver for the vibration timer's value, passing it on to the empty
 * DeviceAlertManager.onVibrateTick.
 */
package unnamed;

final class VibrateTickConsumer
    implements Consumer
{
    static final Consumer instance = new VibrateTickConsumer();

    private VibrateTickConsumer() { }

    @Override
    public void accept(Object time)
    {
        DeviceAlertManager.onVibrateTick((Long) time);
    }
}
