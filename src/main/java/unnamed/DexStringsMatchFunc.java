/*
 * Maps one dex file's text, through matchStrings, to the stream of its results against the
 * engine's signatures.
 */
package unnamed;

import rx.functions.Func1;

final class DexStringsMatchFunc implements Func1 {
    private final ApkScanTask.ScannerRunner runner;

    DexStringsMatchFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.matchStrings((String) obj);
    }
}
