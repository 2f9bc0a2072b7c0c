/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's applyRulesToApp result
 * unchanged.
 */
package unnamed;

final class ApplyRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;

    ApplyRulesFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.applyRulesToApp(((ScanInfo) scanInfo));
    }
}
