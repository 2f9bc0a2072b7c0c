/*
 * Passes each error it receives, cast to Throwable, to the error reporter when loading results
 * after a scan.
 */
package unnamed;

import rx.functions.Action1;

final class ScanErrorLogger implements Action1 {
    static final Action1 INSTANCE = new ScanErrorLogger();

    private ScanErrorLogger() {
    }

    @Override
    public void call(final Object error) {
        ErrorReporter.logThrowable((Throwable) error);
    }
}
