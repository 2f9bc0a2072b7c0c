/*
 * Consumer that casts each input to ScanInfo and calls owner.markCleanAppUnlessWhitelisted,
 * passing first the flag fixed at construction.
 */
package unnamed;

final class BooleanResultConsumer implements Consumer {
    private final PackageMalwareScanner owner;
    private final boolean flag;

    BooleanResultConsumer(PackageMalwareScanner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void accept(Object scanInfo) {
        owner.markCleanAppUnlessWhitelisted(flag, ((ScanInfo) scanInfo));
    }
}
