/*
 * Map step that scans one walked pair through FilesScanner.scanPair and emits its response.
 */
package unnamed;

import android.util.Pair;

final class ScanPairFunc implements ValueFunction {
    private final FilesScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.scanPair((Pair)value);
    }

    ScanPairFunc(FilesScanner owner) {
        this.owner = owner;
    }
}
