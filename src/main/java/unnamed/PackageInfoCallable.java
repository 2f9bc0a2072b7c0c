package unnamed;

import java.util.concurrent.Callable;

/**
 * Defers the package info lookup until call() runs in the Observable chain, not at construction.
 */
final class PackageInfoCallable implements Callable {
    private final ScanInfo scanInfo;

    PackageInfoCallable(ScanInfo scanInfo) {
        this.scanInfo = scanInfo;
    }

    @Override
    public Object call() throws Exception {
        return ScanMethods.fulfillPackageInfo(this.scanInfo);
    }
}
