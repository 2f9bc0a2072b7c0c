/*
 * Mapper bound to a list: casts each input to ZipFile and returns
 * PackageMalwareScanner.filterZipFile with that list and file.
 */
package unnamed;

import java.util.List;
import java.util.zip.ZipFile;

final class ZipFileListFunction implements Mapper {
    private final List list;

    ZipFileListFunction(List list) {
        this.list = list;
    }

    @Override
    public Object apply(Object zipFile) {
        return PackageMalwareScanner.filterZipFile(list, ((ZipFile) zipFile));
    }
}
