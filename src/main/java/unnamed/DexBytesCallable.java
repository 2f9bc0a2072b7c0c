/*
 * Factory for Observable.defer that builds the dex byte-signature scan only when that stage is
 * subscribed.
 */
package unnamed;

import rx.functions.Func0;

final class DexBytesCallable implements Func0 {
    private final ApkScanTask.ScannerRunner runner;

    DexBytesCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        return this.runner.scanDexBytes();
    }
}
