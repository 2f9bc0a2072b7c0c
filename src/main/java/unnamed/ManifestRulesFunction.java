/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's matchesManifestRules
 * result for it.
 */
package unnamed;

final class ManifestRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;

    ManifestRulesFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesManifestRules(((ScanInfo) scanInfo));
    }
}
