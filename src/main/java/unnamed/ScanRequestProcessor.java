/*
 * Rx map step that runs the bound scanner's scanResponse, which is the manifest check, on each
 * FileScanTarget and emits the resulting ScannerResponse.
 */
package unnamed;

import rx.functions.Func1;

final class ScanRequestProcessor implements Func1 {
    private final RansomwareScanner scanner;

    ScanRequestProcessor(RansomwareScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public Object call(Object arg) {
        return this.scanner.scanResponse((FileScanTarget) arg);
    }
}
