/*
 * Stateless singleton consumer that casts each accepted object to Throwable and passes it to
 * ErrorReporter.
 */
package unnamed;

public final class LoggingErrorConsumer implements Consumer {
    public static final Consumer instance = new LoggingErrorConsumer();
    private LoggingErrorConsumer() {}

    @Override
    public void accept(Object obj) {
        ErrorReporter.report((Throwable) obj);
    }
}
