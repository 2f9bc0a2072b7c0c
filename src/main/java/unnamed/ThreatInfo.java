package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * One threat a scan found, as the malware telemetry reports it: the detection's name, vendor
 * and category, and the app or file it was found in.
 */
public class ThreatInfo {
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "vendor")
    private final String vendor;
    @SerializedName(value = "category")
    private final String category;
    @SerializedName(value = "package_name")
    private final String packageName;
    @SerializedName(value = "path")
    private final String path;
    @SerializedName(value = "hash")
    private final String hash;

    public ThreatInfo(ScannerResponse response) {
        name = response.getMalwareName();
        vendor = response.getMalwareVendor();
        category = response.getCategory() == null ? null : response.getCategory().name();
        packageName = response.getPackageName();
        path = response.getPath();
        hash = response.getPackageHash();
    }
}
