/*
 * Rx map step that checks each AppEntry against the vendor list through scanRansomwareApp, reusing
 * the single DefaultScanner that one scanAllApps call creates.
 */
package unnamed;

import rx.functions.Func1;

final class ScanAppsMapper implements Func1 {
    private final RansomwareScanner scanner;
    private final DefaultScanner scanEngine;

    ScanAppsMapper(RansomwareScanner scanner, DefaultScanner scanEngine) {
        this.scanner = scanner;
        this.scanEngine = scanEngine;
    }

    @Override
    public Object call(Object arg) {
        return this.scanner.scanRansomwareApp(this.scanEngine, (RansomwareScanner.AppEntry) arg);
    }
}
