/*
 * Error consumer bound to one ScanInfo: casts each input to Throwable and passes it with that
 * ScanInfo to owner.logScanError.
 */
package unnamed;

final class ScanErrorConsumer implements Consumer {
    private final PackageMalwareScanner owner;
    private final ScanInfo entry;

    ScanErrorConsumer(PackageMalwareScanner owner, ScanInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void accept(Object throwable) {
        owner.logScanError(entry, ((Throwable) throwable));
    }
}
