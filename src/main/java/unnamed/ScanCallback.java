package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scans.MalwareScan;

/**
 * Told by a malware scan about its course; the service that runs the scan implements it.
 */
public interface ScanCallback {
    /**
     * Called when the scan's preparation stage has ended.
     */
    void onScanFailed();

    /**
     * Called once the scan has finished and its history is saved.
     */
    void onScanFinished(MalwareScan scan);
}
