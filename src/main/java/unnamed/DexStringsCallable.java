/*
 * Factory for Observable.defer that builds the dex string-signature scan only when that stage is
 * subscribed.
 */
package unnamed;

import rx.functions.Func0;

final class DexStringsCallable implements Func0 {
    private final ApkScanTask.ScannerRunner runner;

    DexStringsCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        return this.runner.scanDexStrings();
    }
}
