package unnamed;

import android.content.pm.PackageInfo;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * One installed app on its way through the scan steps: its package, its apk's MD5 once known, the
 * response the steps fill, and whether the next step should still run.
 */
public class ScanInfo {
    private PackageInfo packageInfo;
    private final ScannerResponse scannerResponse;
    private String malwareMd5;
    private long installTime;
    private boolean shouldContinue = true;

    public ScanInfo(PackageInfo packageInfo, ScannerResponse scannerResponse) {
        this.packageInfo = packageInfo;
        this.scannerResponse = scannerResponse;
    }

    public PackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getPackageName() {
        return this.packageInfo.packageName;
    }

    public String getVersionName() {
        return this.packageInfo.versionName;
    }

    /**
     * The apk's path, or null for a package without application info.
     */
    public String getPath() {
        return this.packageInfo.applicationInfo != null ? this.packageInfo.applicationInfo.sourceDir : null;
    }

    public String getMalwareMd5() {
        return this.malwareMd5;
    }

    public void setMalwareMd5(String malwareMd5) {
        this.malwareMd5 = malwareMd5;
    }

    public long getInstallTime() {
        return this.installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public ScannerResponse getScannerResponse() {
        return this.scannerResponse;
    }

    public Boolean getShouldContinue() {
        return this.shouldContinue;
    }

    public void stopScanning() {
        this.shouldContinue = false;
    }

    /**
     * Keeps a found threat in this app's response unless one is already kept, and then stops the
     * later steps. NIL_RESPONSE and clean responses change nothing.
     */
    public ScanInfo recordSignatureMatch(ScannerResponse response, MalwareSignatureType signatureType) {
        if (ScannerResponse.isThreatResponse(response) && !this.scannerResponse.isThreat()) {
            this.scannerResponse.mergeFrom(response);
            this.scannerResponse.setSignatureType(signatureType);
            stopScanning();
        }
        return this;
    }
}
