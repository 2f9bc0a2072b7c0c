/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns ScanMethods.openZipFile for
 * it.
 */
package unnamed;

final class OpenZipFileFunction implements Mapper {
    static final Mapper INSTANCE = new OpenZipFileFunction();

    private OpenZipFileFunction() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return ScanMethods.openZipFile(((ScanInfo) scanInfo));
    }
}
