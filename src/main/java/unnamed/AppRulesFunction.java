/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's matchesAppRules result
 * for it.
 */
package unnamed;

final class AppRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;

    AppRulesFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesAppRules(((ScanInfo) scanInfo));
    }
}
