/*
 * Represents one app or package entry from history, filled either from a database row or through
 * setters. isInstalled asks the package manager once and keeps the answer in installed, so later
 * calls reuse it.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import org.malwarebytes.antimalwarf.common.HydraApp;

public class HistoryRecord {

    protected String packageName;
    protected String appName;
    protected Drawable icon;
    protected boolean app;
    protected Boolean installed;

    public HistoryRecord() { }

    public HistoryRecord(Cursor mCursor) {
        // A missing column gives index -1, which leaves the name null; the icon is never read from
        // the row.
        int index = mCursor.getColumnIndex("mlwr_package_name");
        packageName = index != -1 ? mCursor.getString(index) : null;

        index = mCursor.getColumnIndex("mlwr_app_name");
        appName = index != -1 ? mCursor.getString(index) : null;

        index = mCursor.getColumnIndex("is_app");
        // Only a stored 1 counts as an app; a missing column or any other number gives false.
        app = index != -1 && mCursor.getInt(index) == 1;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setApp(boolean isApp) {
        this.app = isApp;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isApp() {
        return app;
    }

    public boolean isInstalled() {
        // installed stays null until a lookup succeeds; an empty or null package name caches false
        // without a lookup.
        if (installed == null) {
            if (StringUtils.isEmpty(packageName)) {
                installed = false;
            } else {
                try {
                    PackageManager packageManager = HydraApp.getAppPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    installed = PackageUtils.isInstalled(packageInfo.applicationInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    AppLogger.logThrowable(e);
                }
            }
        }

        return installed != null && installed;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return this.icon;
    }
}
