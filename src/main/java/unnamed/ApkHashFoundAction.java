/*
 * Side-effect step of the installed-package stage. It hands each matching response to
 * onTrustedSourceFound, which logs it and applies it to the target.
 */
package unnamed;

import rx.functions.Action1;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ApkHashFoundAction implements Action1 {
    private final ApkScanTask.ScannerRunner runner;

    ApkHashFoundAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call(Object obj) {
        this.runner.onTrustedSourceFound((ScannerResponse) obj);
    }
}
