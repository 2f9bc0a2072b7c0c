/*
 * Runs on the thread that resolveHistoryAsync starts, so recording the history stays off the
 * handler's thread.
 */
package unnamed;

import java.util.List;

final class SaveHistoryRunnable implements Runnable {
    private final ScanHistoryScan scan;
    private final List list;

    SaveHistoryRunnable(ScanHistoryScan scan, List list) {
        this.scan = scan;
        this.list = list;
    }

    @Override
    public void run() {
        this.scan.saveHistory(this.list);
    }
}
