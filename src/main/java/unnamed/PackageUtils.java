package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * The installed apps as the package manager reports them, and the facts about each that the
 * scanners and app lists use.
 */
public final class PackageUtils {
    /**
     * How far back getLastUsedTime looks.
     */
    static final long USAGE_WINDOW_MILLIS = 7L * DateUtils.DAY_MILLIS;

    private PackageUtils() {
    }

    private static PackageManager pm() {
        return HydraApp.getAppPackageManager();
    }

    public static List<ApplicationInfo> getInstalledApplications() {
        return pm().getInstalledApplications(0);
    }

    public static List<PackageInfo> getInstalledPackages() {
        return getInstalledPackages(0);
    }

    public static List<PackageInfo> getInstalledPackages(int flags) {
        return pm().getInstalledPackages(flags);
    }

    /**
     * Null when the package is not installed.
     */
    public static ApplicationInfo getApplicationInfo(String packageName) {
        try {
            return pm().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed package with its signatures and permissions; null for a null or removed app.
     */
    public static PackageInfo getPackageInfo(ApplicationInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        try {
            return pm().getPackageInfo(appInfo.packageName, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed apps with their label and version, only those the user installed or updated
     * when userAppsOnly is set.
     */
    public static List<ApplicationManagerApp> getInstalledApps(boolean userAppsOnly) {
        PackageManager pm = pm();
        List<ApplicationManagerApp> apps = new ArrayList<>();
        for (PackageInfo info : getInstalledPackages()) {
            if (userAppsOnly && info.applicationInfo != null && isExcludedApp(info.applicationInfo)) {
                continue;
            }
            ApplicationManagerApp app = new ApplicationManagerApp();
            app.setLabel(info.applicationInfo == null ? info.packageName : info.applicationInfo.loadLabel(pm).toString());
            app.setPackageName(info.packageName);
            app.setVersionName(info.versionName);
            apps.add(app);
        }
        return apps;
    }

    /**
     * The app as "your apps" lists it: label, icon, version, last update and last use. Its APK
     * path, installer and whitelist flag are left for AppsListPresenter.fillAppInfo.
     */
    public static ScannableAppInfo toScannableAppInfo(ApplicationInfo appInfo) {
        PackageManager pm = pm();
        PackageInfo info = getPackageInfo(appInfo);
        return new ScannableAppInfo.Builder()
                .packageName(appInfo.packageName)
                .label(appInfo.loadLabel(pm).toString())
                .icon(appInfo.loadIcon(pm))
                .version(info == null ? null : info.versionName)
                .lastUpdateTs(info == null ? 0L : info.lastUpdateTime)
                .lastUsageTs(getLastUsedTime(appInfo))
                .build();
    }

    public static boolean isPackageInstalled(String packageName) {
        return getApplicationInfo(packageName) != null;
    }

    /**
     * False for an app that is known but not installed for this user.
     */
    public static boolean isInstalled(ApplicationInfo appInfo) {
        return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_INSTALLED) != 0;
    }

    public static boolean isSystemApp(ApplicationInfo appInfo) {
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * A system app the user has updated from a store.
     */
    public static boolean isUpdatedSystemApp(ApplicationInfo appInfo) {
        return (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * This app itself, which no scan or list covers.
     */
    public static boolean isExcludedPackage(String packageName) {
        return HydraApp.getAppContext().getPackageName().equals(packageName);
    }

    /**
     * A system app that was never updated, which the recent-apps list leaves out.
     */
    public static boolean isExcludedApp(ApplicationInfo appInfo) {
        return isSystemApp(appInfo) && !isUpdatedSystemApp(appInfo);
    }

    /**
     * The package that installed the app, such as a store, or null.
     */
    public static String getAppSource(String packageName) {
        try {
            return pm().getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The MD5 of the app's APK, or "" when it can't be read.
     */
    public static String getPackageHash(String packageName) {
        ApplicationInfo appInfo = getApplicationInfo(packageName);
        return appInfo == null ? "" : SignatureHelper.pathMd5(appInfo.sourceDir);
    }

    /**
     * When the app was installed or last updated; 0 when it is no longer installed.
     */
    public static Long getLastUpdateTime(ApplicationInfo appInfo) {
        PackageInfo info = getPackageInfo(appInfo);
        return info == null ? 0L : info.lastUpdateTime;
    }

    /**
     * When the app was last in the foreground within USAGE_WINDOW_MILLIS, from the usage stats;
     * 0 without usage access or use.
     */
    public static long getLastUsedTime(ApplicationInfo appInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return 0L;
        }
        UsageStatsManager manager = (UsageStatsManager) HydraApp.getSystemServiceByName(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return 0L;
        }
        long now = System.currentTimeMillis();
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(now - USAGE_WINDOW_MILLIS, now);
        UsageStats usage = stats == null ? null : stats.get(appInfo.packageName);
        return usage == null ? 0L : usage.getLastTimeUsed();
    }
}
