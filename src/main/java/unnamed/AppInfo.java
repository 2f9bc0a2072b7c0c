/*
 * Mutable holder for one installed app's details: name, package, version, icon, installer,
 * category, three directory paths and three size figures. It does no validation or conversion, and
 * each getter returns exactly what its setter last stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String name;
    private String packageName;
    /**
     * The three sizes are doubles stored as given, and no unit is fixed here, so whoever sets them
     * and whoever reads them must agree on one.
     */
    private double size;
    private double dataSize;
    private double cacheSize;
    private Drawable icon;
    private String versionName;
    private String sourceDir;
    private String dataDir;
    private String cacheDir;
    private String installerName;

    /**
     * Category is set and read on its own; nothing in this class derives it from the other fields.
     */
    private String category;

    /**
     * Leaves every field at its default, so until the setters run the String and Drawable getters
     * return null and the size getters return 0.0.
     */
    public AppInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setDataSize(double dataSize) {
        this.dataSize = dataSize;
    }

    public void setCacheSize(double cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setInstallerName(String installerName) {
        this.installerName = installerName;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getSize() {
        return size;
    }

    public double getDataSize() {
        return dataSize;
    }

    public double getCacheSize() {
        return cacheSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getInstallerName() {
        return installerName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public String getDataDir() {
        return dataDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getCategory() {
        return category;
    }
}
