/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns
 * PackageMalwareScanner.ensureAppHash for it.
 */
package unnamed;

final class EnsureAppHashMapper implements Mapper {
    static final Mapper INSTANCE = new EnsureAppHashMapper();

    private EnsureAppHashMapper() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return PackageMalwareScanner.ensureAppHash(((ScanInfo) scanInfo));
    }
}
