package unnamed;

/**
 * Told by a malware scan when it can't go on; the service that runs the scan implements it.
 */
public interface ScanCallback {
    void onScanFailed();
}
