/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's matchesHashRules result
 * for it.
 */
package unnamed;

final class HashRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;

    HashRulesFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesHashRules(((ScanInfo) scanInfo));
    }
}
