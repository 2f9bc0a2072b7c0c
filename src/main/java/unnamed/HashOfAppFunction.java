/*
 * Mapper that casts its input to ScanInfo and returns the owner scanner's matchesHashOfApp result
 * for it.
 */
package unnamed;

final class HashOfAppFunction implements Mapper {
    private final PackageMalwareScanner owner;

    HashOfAppFunction(PackageMalwareScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object scanInfo) {
        return owner.matchesHashOfApp(((ScanInfo) scanInfo));
    }
}
