/*
 * Runs after the whole pipeline terminates, closing the runner's zip and emptying its dex byte
 * list.
 */
package unnamed;

import rx.functions.Action0;

final class ReleaseDexAction implements Action0 {
    private final ApkScanTask.ScannerRunner runner;

    ReleaseDexAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call() {
        this.runner.releaseDex();
    }
}
