package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Sends a package-check hit to the trusted-source handler, which logs it and applies the
 * detection.
 */
final class ApkHashFoundAction implements StreamConsumer {
    private final ApkScanTask.ScannerRunner runner;

    ApkHashFoundAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call(Object obj) {
        this.runner.onTrustedSourceFound((ScannerResponse) obj);
    }
}
