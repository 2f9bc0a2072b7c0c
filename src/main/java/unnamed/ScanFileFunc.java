/*
 * Expands a root File into its walked (File, File) pairs through the owner's inherited walkFiles.
 */
package unnamed;

import java.io.File;

final class ScanFileFunc implements ValueFunction {
    private final AnalysableFilesScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.walkFiles((File)value);
    }

    ScanFileFunc(AnalysableFilesScanner owner) {
        this.owner = owner;
    }
}
