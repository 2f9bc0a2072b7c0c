package unnamed;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * What the app lists do with an installed app: read its label and kind, open its system info or
 * store page, launch it and uninstall it.
 */
public final class AppActions {
    /**
     * Installers whose apps the scanner trusts: the Play Store, its older feedback installer and
     * the Amazon app store.
     */
    private static final List<String> TRUSTED_SOURCES = Arrays.asList(
            "com.android.vending", "com.google.android.feedback", "com.amazon.venezia");

    private AppActions() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The app's label, or the unknown text when it is not installed.
     */
    public static String getAppLabel(String packageName) {
        ApplicationInfo info = PackageUtils.getApplicationInfo(packageName);
        if (info == null) {
            return HydraApp.getStringRes(R.string.unknown);
        }
        return info.loadLabel(HydraApp.getAppPackageManager()).toString();
    }

    public static boolean isSystemApp(ApplicationInfo appInfo) {
        return PackageUtils.isSystemApp(appInfo);
    }

    /**
     * False for an app that is no longer installed.
     */
    public static boolean isSystemApp(ScannableAppInfo app) {
        ApplicationInfo info = PackageUtils.getApplicationInfo(app.getPackageName());
        return info != null && isSystemApp(info);
    }

    /**
     * Installed by a store in TRUSTED_SOURCES.
     */
    public static boolean isTrustedSource(String packageName) {
        return TRUSTED_SOURCES.contains(PackageUtils.getAppSource(packageName));
    }

    /**
     * The user may not uninstall apps, or a device admin blocks this one.
     */
    public static boolean isUninstallRestricted(String packageName) {
        Context context = HydraApp.getAppContext();
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (userManager != null && userManager.hasUserRestriction(UserManager.DISALLOW_UNINSTALL_APPS)) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm != null && dpm.isUninstallBlocked(null, packageName);
    }

    /**
     * The system's info screen of the app.
     */
    public static void openAppInfo(Activity activity, String packageName) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }

    /**
     * The app's page in the device's store, or on the store's web site when no store app is
     * there.
     */
    public static void openInStore(Activity activity, String packageName) {
        String uri = DeviceUtils.isAmazonDevice() ? "amzn://apps/android?p=" : "market://details?id=";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_store_page_url) + packageName)));
        }
    }

    /**
     * The app has a launcher screen to start.
     */
    public static boolean canLaunch(String packageName) {
        return HydraApp.getAppPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Starts the app's launcher screen; false when it has none.
     */
    public static boolean launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Asks the system to uninstall the app; the answer comes to onActivityResult with requestCode.
     */
    public static void uninstallApp(Activity activity, String packageName, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)), requestCode);
    }
}
