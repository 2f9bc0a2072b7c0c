/*
 * Rx flatMap step that replaces each AppEntry with the Observable from the bound scanner's
 * scanEntryObservable, which runs ApkScanTask.scanApp on the entry's request.
 */
package unnamed;

import rx.functions.Func1;

final class AppToResponseMapper implements Func1 {
    private final RansomwareScanner scanner;

    AppToResponseMapper(RansomwareScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public Object call(Object arg) {
        return this.scanner.scanEntryObservable((RansomwareScanner.AppEntry) arg);
    }
}
