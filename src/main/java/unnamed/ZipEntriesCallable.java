/*
 * Defers listing the zip's entries until the Observable is subscribed; the list then feeds
 * flatMapIterable in the deep hash scan.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

final class ZipEntriesCallable implements Callable {

    private final ZipFile zipFile;

    ZipEntriesCallable(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public Object call() throws Exception {
        return ScanMethods.listZipEntries(this.zipFile);
    }
}
