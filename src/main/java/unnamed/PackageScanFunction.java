/*
 * Two-argument Rx function that runs the deep hash certificate scan for the held package, with the
 * stored paths serving as prefixes a found signature's value must start with.
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.util.List;

import rx.functions.Func2;

final class PackageScanFunction implements Func2 {
    private final PackageInfo packageInfo;
    private final List paths;

    PackageScanFunction(PackageInfo packageInfo, List paths) {
        this.packageInfo = packageInfo;
        this.paths = paths;
    }

    @Override
    public Object call(Object value, Object provider) {
        return ScanMethods.scanCertificatesUnchecked(this.packageInfo, this.paths, (String) value, (SignatureProvider) provider);
    }
}
