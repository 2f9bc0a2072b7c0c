package unnamed;

/**
 * Shared handler that reports a Throwable through ErrorReporter.
 */
final class ErrorLogger2 implements csq
{
    static final csq INSTANCE;
    
    static {
        INSTANCE = new ErrorLogger2();
    }
    
    private ErrorLogger2() {
    }
    
    @Override
    public void a(final Object o) {
        ErrorReporter.report((Throwable) o);
    }
}
