/*
 * Singleton consumer that casts each value to Throwable and passes it to ErrorReporter for
 * logging.
 */
package unnamed;

public final class ErrorCallback implements Consumer {
    public static final Consumer INSTANCE = new ErrorCallback();

    private ErrorCallback() {
    }

    @Override
    public void accept(Object it) {
        ErrorReporter.logThrowable((Throwable) it);
    }
}
