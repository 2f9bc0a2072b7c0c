/*
 * Side-effect step of the file-check stage. For each matching response, it asks the runner to log
 * the whitelist hit with this file's path and to apply the response to the target.
 */
package unnamed;

import java.io.File;

import rx.functions.Action1;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ApkFoundAction implements Action1 {
    private final ApkScanTask.ScannerRunner runner;
    private final File file;
    private final FileScanTarget appData;

    ApkFoundAction(ApkScanTask.ScannerRunner runner, File file, FileScanTarget appData) {
        this.runner = runner;
        this.file = file;
        this.appData = appData;
    }

    @Override
    public void call(Object obj) {
        this.runner.onWhitelistFound(this.file, this.appData, (ScannerResponse) obj);
    }
}
