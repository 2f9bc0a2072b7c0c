/*
 * Subscribe hook that opens the runner's zip just before the trusted-source stage runs.
 */
package unnamed;

import rx.functions.Action0;

final class OpenZipAction implements Action0 {
    private final ApkScanTask.ScannerRunner runner;

    OpenZipAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call() {
        runner.openZipFile();
    }
}
