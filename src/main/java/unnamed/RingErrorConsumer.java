/*
 * Shared stateless error callback for the ring timer; it reports the throwable through
 * ErrorReporter.
 */
package unnamed;

final class RingErrorConsumer
    implements Consumer
{
    static final Consumer instance = new RingErrorConsumer();

    private RingErrorConsumer() { }

    @Override
    public void accept(Object throwable)
    {
        ErrorReporter.report((Throwable) throwable);
    }
}
