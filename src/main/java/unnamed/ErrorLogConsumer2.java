package unnamed;

/**
 * Shared error consumer. Input that is not a Throwable throws ClassCastException and is not
 * reported.
 */
public final class ErrorLogConsumer2
implements Consumer {
    public static final Consumer INSTANCE = new ErrorLogConsumer2();

    private ErrorLogConsumer2() {
    }

    @Override
    public void accept(Object object) {
        ErrorReporter.report((Throwable)object);
    }
}
