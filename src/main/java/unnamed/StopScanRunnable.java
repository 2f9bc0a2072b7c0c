/*
 * Posted by saveHistory once the history is recorded; it calls finishAndNotify on the scan.
 */
package unnamed;

final class StopScanRunnable implements Runnable {
    private final ScanHistoryScan scan;

    StopScanRunnable(ScanHistoryScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        this.scan.finishAndNotify();
    }
}
