package unnamed;

/**
 * Stateless error consumer that reports each Throwable to ErrorReporter.
 */
public final class ThrowableLogger implements Consumer {
    public static final Consumer INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public void accept(Object arg) {
        ErrorReporter.logThrowable((Throwable) arg);
    }
}
