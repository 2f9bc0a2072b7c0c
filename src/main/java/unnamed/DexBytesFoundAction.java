/*
 * Side-effect step of the dex byte-signature stage. It passes the first matching response to
 * onDexBytesFound, which logs it and applies it to the target.
 */
package unnamed;

import rx.functions.Action1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class DexBytesFoundAction implements Action1 {
    private final ApkScanTask.ScannerRunner runner;

    DexBytesFoundAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call(Object obj) {
        this.runner.onDexBytesFound((ScannerResponse) obj);
    }
}
