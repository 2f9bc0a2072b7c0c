/*
 * onNext side effect of the one-second timer; it calls onTimerTick, which refreshes the progress
 * notification.
 */
package unnamed;

import rx.functions.Action1;

final class TimerTickAction implements Action1 {
    private final ScanHistoryScan scan;

    TimerTickAction(ScanHistoryScan scan) {
        this.scan = scan;
    }

    @Override
    public void call(Object obj) {
        this.scan.onTimerTick((Long)obj);
    }
}
