/*
 * Consumer that casts each input to ScanInfo and calls owner.markCleanAppDeep with the flag fixed
 * at construction and that ScanInfo.
 */
package unnamed;

final class DeepCleanAppConsumer implements Consumer {
    private final PackageMalwareScanner owner;
    private final boolean flag;

    DeepCleanAppConsumer(PackageMalwareScanner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void accept(Object scanInfo) {
        owner.markCleanAppDeep(flag, ((ScanInfo) scanInfo));
    }
}
