/*
 * Mapper bound to one ScanInfo: casts each input to ZipFile and returns
 * PackageMalwareScanner.passThrough for that entry and file.
 */
package unnamed;

import java.util.zip.ZipFile;

final class ZipFileNameFunction implements Mapper {
    private final ScanInfo entry;

    ZipFileNameFunction(ScanInfo entry) {
        this.entry = entry;
    }

    @Override
    public Object apply(Object zipFile) {
        return PackageMalwareScanner.passThrough(entry, ((ZipFile) zipFile));
    }
}
