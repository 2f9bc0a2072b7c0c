package unnamed;

import android.content.pm.PackageInfo;

import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * The scan engine the scans use by default: the app and file scanner over the signature source
 * the settings choose, plus a scan of one package against chosen vendors only.
 */
public class DefaultScanner extends PackageMalwareScanner {

    public DefaultScanner() {
        super();
    }

    public DefaultScanner(SignatureProvider provider) {
        super(provider);
    }

    /**
     * Scans the package, counting only signatures whose vendor name starts with one of the rules.
     * Nothing is recorded in the scan cache.
     */
    public ScannerResponse scanPackageForVendors(PackageInfo packageInfo, List<String> vendorRules, boolean deepScan) {
        ScanInfo scanInfo = new ScanInfo(packageInfo, ScannerResponse.forPackageChecked(packageInfo, false));
        return scanApp(scanInfo, vendorRules, deepScan, false);
    }
}
