package unnamed;

import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Scans certificates of the stored package with the given provider, using the stored paths as the
 * prefix rules.
 */
final class PackageScanFunction implements csv {
    private final PackageInfo packageInfo;
    private final List paths;

    PackageScanFunction(PackageInfo packageInfo, List paths) {
        this.packageInfo = packageInfo;
        this.paths = paths;
    }

    @Override
    public Object b(Object value, Object provider) {
        return ScanMethods.scanCertificatesUnchecked(this.packageInfo, this.paths, (String) value, (SignatureProvider) provider);
    }
}
