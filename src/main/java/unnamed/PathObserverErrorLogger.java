/*
 * A stateless rx Action1 kept as one shared instance, suitable as an error callback.
 */
package unnamed;

import rx.functions.Action1;

/**
 * Shared handler that reports a Throwable through ErrorReporter.
 */
final class PathObserverErrorLogger implements Action1
{
    static final Action1 INSTANCE;
    
    static {
        INSTANCE = new PathObserverErrorLogger();
    }
    
    private PathObserverErrorLogger() {
    }
    
    @Override
    public void call(final Object o) {
        // The cast needs a Throwable; any other value throws ClassCastException.
        ErrorReporter.report((Throwable) o);
    }
}
