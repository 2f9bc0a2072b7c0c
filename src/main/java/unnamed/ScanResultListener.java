/*
 * Status listener that forwards each sub-scanner ScanStatus it receives to the owning scan's
 * dispatchSubScanEvent, keeping no state of its own.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scans.MalwareScan;

final public class ScanResultListener implements BaseScanner.StatusListener {
    private final MalwareScan scan;

    public ScanResultListener(MalwareScan scan) {
        this.scan = scan;
    }

    @Override
    public void onStatus(BaseScanner.ScanStatus scanStatus) {
        scan.dispatchSubScanEvent(scanStatus);
    }
}
