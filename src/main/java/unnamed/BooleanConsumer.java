/*
 * Consumer that casts each input to ScanInfo and calls owner.markCleanApp with the flag fixed at
 * construction and that ScanInfo.
 */
package unnamed;

final class BooleanConsumer implements Consumer {
    private final PackageMalwareScanner owner;
    private final boolean flag;

    BooleanConsumer(PackageMalwareScanner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void accept(Object scanInfo) {
        owner.markCleanApp(flag, ((ScanInfo) scanInfo));
    }
}
