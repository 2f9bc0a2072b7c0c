/*
 * Given as the onError consumer in ScanHistoryScan.startScan; it casts the received value to
 * Throwable before reporting it.
 */
package unnamed;

import rx.functions.Action1;

/**
 * Reports timer stream errors through ErrorReporter.
 */
final class ErrorLogAction implements Action1 {
    static final Action1 INSTANCE = new ErrorLogAction();

    private ErrorLogAction() { }

    @Override
    public void call(Object obj) {
        ErrorReporter.report((Throwable)obj);
    }
}
