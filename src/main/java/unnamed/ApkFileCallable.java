/*
 * Callable for the file-check stage; calling it runs the whitelist check on the given APK file.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

final class ApkFileCallable implements Callable {
    private final File apkFile;

    ApkFileCallable(File file) {
        this.apkFile = file;
    }

    @Override
    public Object call() throws Exception {
        return ApkScanTask.ScannerRunner.checkApkFile(this.apkFile);
    }
}
