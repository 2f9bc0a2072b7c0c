/*
 * Stateless shared Consumer that casts each input to ScanInfo and passes it to
 * PackageMalwareScanner.doNothing.
 */
package unnamed;

final class ScanInfoConsumer implements Consumer {
    static final Consumer INSTANCE = new ScanInfoConsumer();

    private ScanInfoConsumer() {
    }

    @Override
    public void accept(Object scanInfo) {
        PackageMalwareScanner.doNothing(((ScanInfo) scanInfo));
    }
}
