/*
 * Posted by onComplete with a 500 ms delay; it hands the collected responses on to
 * resolveHistoryAsync.
 */
package unnamed;

import java.util.List;

final class ResolveHistoryRunnable implements Runnable {
    private final ScanHistoryScan scan;
    private final List list;

    ResolveHistoryRunnable(ScanHistoryScan scan, List list) {
        this.scan = scan;
        this.list = list;
    }

    @Override
    public void run() {
        this.scan.resolveHistoryAsync(this.list);
    }
}
