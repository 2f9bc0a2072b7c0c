/*
 * onNext consumer for the scan timer, passing each tick count to ScanHistoryScan.logTick.
 */
package unnamed;

import rx.functions.Action1;

final class LogTickAction implements Action1 {
    static final Action1 INSTANCE = new LogTickAction();

    private LogTickAction() { }

    @Override
    public void call(Object obj) {
        ScanHistoryScan.logTick((Long)obj);
    }
}
