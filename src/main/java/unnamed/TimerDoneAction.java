package unnamed;

import rx.functions.Action0;

/**
 * Runs when the fill stream completes, reporting scan failure to the callback.
 */
final class TimerDoneAction implements Action0 {
    private final ScanHistoryScan scan;

    TimerDoneAction(ScanHistoryScan scan) {
        this.scan = scan;
    }

    @Override
    public void call() {
        this.scan.findRunningSubScan();
    }
}
