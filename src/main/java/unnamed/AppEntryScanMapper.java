/*
 * Rx map step that turns each AppEntry into a FileScanTarget through the bound RansomwareScanner's
 * toScanRequest, and is tied to that scanner instance.
 */
package unnamed;

import rx.functions.Func1;

final class AppEntryScanMapper implements Func1 {
    private final RansomwareScanner scanner;

    AppEntryScanMapper(RansomwareScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public Object call(Object arg) {
        return this.scanner.toScanRequest((RansomwareScanner.AppEntry) arg);
    }
}
