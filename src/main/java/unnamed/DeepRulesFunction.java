/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's matchesDeepRules result
 * for it.
 */
package unnamed;

final class DeepRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;

    DeepRulesFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesDeepRules(((ScanInfo) scanInfo));
    }
}
