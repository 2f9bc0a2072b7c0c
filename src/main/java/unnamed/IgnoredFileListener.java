/*
 * Routes each file the walker reports to FilesScanner.onIgnored, which counts it and updates
 * progress.
 */
package unnamed;

import java.io.File;

final class IgnoredFileListener implements FileWalker.FileWalkListener {
    private final FilesScanner owner;

    @Override
    public void onFile(File file) {
        this.owner.onIgnored(file);
    }

    IgnoredFileListener(FilesScanner owner) {
        this.owner = owner;
    }
}
