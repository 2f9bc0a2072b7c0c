/*
 * Callable for the installed-package stage; calling it asks the runner whether the target's
 * package is installed.
 */
package unnamed;

import java.util.concurrent.Callable;

final class PackageHashCallable implements Callable {
    private final ApkScanTask.ScannerRunner runner;

    PackageHashCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() throws Exception {
        return this.runner.checkPackage();
    }
}
