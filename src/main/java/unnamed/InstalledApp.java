package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the app lists show it: its package, and the name and icon that
 * UiUtils.loadApps fills in when they are missing. Two entries for the same package are equal.
 */
public class InstalledApp {
    private String packageName;
    private String appName;
    private Drawable icon;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * An entry names an app when it has a package; only those get a name and icon loaded.
     */
    public boolean isApp() {
        return packageName != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        String other = ((InstalledApp) o).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
