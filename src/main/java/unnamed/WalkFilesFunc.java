/*
 * Expands a root File into the Observable of walked (File, File) pairs from
 * FilesScanner.walkFiles.
 */
package unnamed;

import java.io.File;

final class WalkFilesFunc implements ValueFunction {
    private final FilesScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.walkFiles((File) value);
    }

    WalkFilesFunc(FilesScanner owner) {
        this.owner = owner;
    }
}
