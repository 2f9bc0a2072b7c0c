/*
 * Reports each received Throwable through ErrorReporter.logThrowable, using one shared instance.
 */
package unnamed;

public final class ErrorLogConsumer implements Consumer {
    public static final Consumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public void accept(Object o) {
        ErrorReporter.logThrowable((Throwable) o);
    }
}
