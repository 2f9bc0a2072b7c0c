/*
 * Maps the archive's parsed PackageInfo to the response of the runner's certificate check for the
 * exclusions stage.
 */
package unnamed;

import android.content.pm.PackageInfo;

import rx.functions.Func1;

final class PackageInfoFunc implements Func1 {
    private final ApkScanTask.ScannerRunner runner;

    PackageInfoFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.checkPackageInfo((PackageInfo) obj);
    }
}
