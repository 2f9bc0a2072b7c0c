package unnamed;

/**
 * Shared stateless instance. The value must be a Throwable, which goes to ErrorReporter.
 */
final class ErrorConsumer implements ValueConsumer
{
    static final ValueConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer()
    {
    }

    @Override
    public void accept(Object o)
    {
        ErrorReporter.report((Throwable) o);
    }
}
