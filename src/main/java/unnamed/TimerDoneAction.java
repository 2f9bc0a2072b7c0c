package unnamed;

import rx.functions.Action0;

/**
 * Runs when the fill stream completes, telling the callback that the preparation has ended.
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
