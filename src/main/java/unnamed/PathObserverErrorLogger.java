package unnamed;

/**
 * Shared handler that reports a Throwable through ErrorReporter.
 */
final class PathObserverErrorLogger implements csq
{
    static final csq INSTANCE;
    
    static {
        INSTANCE = new PathObserverErrorLogger();
    }
    
    private PathObserverErrorLogger() {
    }
    
    @Override
    public void a(final Object o) {
        ErrorReporter.report((Throwable) o);
    }
}
