/*
 * Shared stateless error callback for the vibration timer; it reports the throwable through
 * ErrorReporter.
 */
package unnamed;

final class VibrateErrorConsumer
    implements Consumer
{
    static final Consumer instance = new VibrateErrorConsumer();

    private VibrateErrorConsumer() { }

    @Override
    public void accept(Object throwable)
    {
        ErrorReporter.report((Throwable) throwable);
    }
}
