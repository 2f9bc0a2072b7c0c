/*
 * Mapper bound to one ScanInfo: casts each input to ZipFile and returns owner.matchesZipRules with
 * that entry and file, so the rules see both.
 */
package unnamed;

import java.util.zip.ZipFile;

final class ZipRulesFunction implements Mapper {
    private final PackageMalwareScanner owner;
    private final ScanInfo entry;

    ZipRulesFunction(PackageMalwareScanner owner, ScanInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Object apply(Object zipFile) {
        return owner.matchesZipRules(entry, ((ZipFile) zipFile));
    }
}
