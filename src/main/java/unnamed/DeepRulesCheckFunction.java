/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns
 * PackageMalwareScanner.shouldScanWithDeepRules for it.
 */
package unnamed;

final class DeepRulesCheckFunction implements Mapper {
    static final Mapper INSTANCE = new DeepRulesCheckFunction();

    private DeepRulesCheckFunction() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return PackageMalwareScanner.shouldScanWithDeepRules(((ScanInfo) scanInfo));
    }
}
