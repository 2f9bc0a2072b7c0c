/*
 * Side-effect step of the exclusions stage. It passes the first matching response to
 * onExclusionFound, which logs it and applies it to the target.
 */
package unnamed;

import rx.functions.Action1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ExclusionFoundAction implements Action1 {
    private final ApkScanTask.ScannerRunner runner;

    ExclusionFoundAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call(Object obj) {
        this.runner.onExclusionFound((ScannerResponse) obj);
    }
}
