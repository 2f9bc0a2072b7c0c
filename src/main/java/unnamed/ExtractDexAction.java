/*
 * Subscribe hook for the dex extraction step; it fills the runner's dex byte list from the zip the
 * runner has open.
 */
package unnamed;

import rx.functions.Action0;

final class ExtractDexAction implements Action0 {
    private final ApkScanTask.ScannerRunner runner;

    ExtractDexAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call() {
        this.runner.extractDex();
    }
}
