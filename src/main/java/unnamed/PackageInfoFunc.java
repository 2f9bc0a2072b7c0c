package unnamed;

import android.content.pm.PackageInfo;

/**
 * Checks the archive's package info against the certificate signatures.
 */
final class PackageInfoFunc implements StreamFunction {
    private final ApkScanTask.ScannerRunner runner;

    PackageInfoFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.checkPackageInfo((PackageInfo) obj);
    }
}
