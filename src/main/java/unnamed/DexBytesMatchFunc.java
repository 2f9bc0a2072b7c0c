/*
 * Maps one dex file's bytes, through matchBytes, to the stream of their results against the
 * engine's deep byte signatures.
 */
package unnamed;

import rx.functions.Func1;

final class DexBytesMatchFunc implements Func1 {
    private final ApkScanTask.ScannerRunner runner;

    DexBytesMatchFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.matchBytes((byte[]) obj);
    }
}
