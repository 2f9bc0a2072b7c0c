package unnamed;

/**
 * Reports failures of the initial load chain. It holds no state, so one shared instance is enough.
 */
final class ErrorLogger implements csq {
    static final csq INSTANCE = new ErrorLogger();

    private ErrorLogger() { }

    @Override
    public void a(final Object error) {
        ErrorReporter.logThrowable((Throwable) error);
    }
}
