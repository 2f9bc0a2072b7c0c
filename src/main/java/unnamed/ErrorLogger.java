/*
 * Passes each error it receives to the error reporter, casting it to Throwable, as the error
 * handler when the saved permission groups are loaded.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    static final Action1 INSTANCE = new ErrorLogger();

    private ErrorLogger() { }

    @Override
    public void call(final Object error) {
        ErrorReporter.logThrowable((Throwable) error);
    }
}
