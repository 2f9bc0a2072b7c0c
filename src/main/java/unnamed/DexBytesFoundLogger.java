/*
 * Side-effect action in the dex bytes scan that logs a deep byte signature match; being used with
 * doOnNext, it leaves the emitted response unchanged.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Action1;

final class DexBytesFoundLogger implements Action1 {
    static final Action1 INSTANCE = new DexBytesFoundLogger();

    private DexBytesFoundLogger() {}

    @Override
    public void call(Object item) {
        ScanMethods.logDexBytesFound((ScannerResponse) item);
    }
}
