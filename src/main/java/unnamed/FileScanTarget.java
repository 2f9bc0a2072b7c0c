package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * An apk to scan as a file: its path, and when known the package it holds, that package's
 * application info and its install time.
 */
public class FileScanTarget {
    private String apkPath;
    private String packageName;
    private ApplicationInfo applicationInfo;
    private long timestamp;

    /**
     * A target for the apk file at the path, with the package name read from the archive (null
     * when it can't be parsed).
     */
    public static FileScanTarget fromPackageName(String apkPath) {
        FileScanTarget target = new FileScanTarget().setApkPath(apkPath);
        PackageInfo archiveInfo = HydraApp.getAppPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (archiveInfo != null) {
            target.setPackageName(archiveInfo.packageName);
        }
        return target;
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public FileScanTarget setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public FileScanTarget setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ApplicationInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public FileScanTarget setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        return this;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A null time keeps the current one.
     */
    public FileScanTarget setTimestamp(Long timestamp) {
        if (timestamp != null) {
            this.timestamp = timestamp;
        }
        return this;
    }
}
