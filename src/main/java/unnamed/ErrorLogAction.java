package unnamed;

/**
 * Reports timer stream errors through ErrorLogger.
 */
final class ErrorLogAction implements StreamConsumer {
    static final StreamConsumer INSTANCE = new ErrorLogAction();

    private ErrorLogAction() { }

    @Override
    public void call(Object obj) {
        ErrorLogger.report((Throwable)obj);
    }
}
