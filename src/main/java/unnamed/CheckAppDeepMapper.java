/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns
 * PackageMalwareScanner.checkAppDeep for it.
 */
package unnamed;

final class CheckAppDeepMapper implements Mapper {
    static final Mapper INSTANCE = new CheckAppDeepMapper();

    private CheckAppDeepMapper() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return PackageMalwareScanner.checkAppDeep(((ScanInfo) scanInfo));
    }
}
