/*
 * Rx flatMap step that turns each FileScanTarget into the bound scanner's one-item manifest-scan
 * Observable from scanObservableFor.
 */
package unnamed;

import rx.functions.Func1;

final class ScanDataMapper implements Func1 {
    private final RansomwareScanner scanner;

    ScanDataMapper(RansomwareScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public Object call(Object arg) {
        return this.scanner.scanObservableFor((FileScanTarget) arg);
    }
}
