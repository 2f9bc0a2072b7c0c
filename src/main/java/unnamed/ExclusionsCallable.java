/*
 * Factory for Observable.defer, so parsing the archive for the exclusions stage waits until that
 * stage is subscribed.
 */
package unnamed;

import rx.functions.Func0;

final class ExclusionsCallable implements Func0 {
    private final ApkScanTask.ScannerRunner runner;

    ExclusionsCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        return this.runner.scanExclusions();
    }
}
