package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the crash-reporting kit's CommonUtils, which isn't served here; it has only the
 * member AppVerifier calls.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Whether the app's package was modified: the app runs from another file than the package
     * the system installed under its name, or the system knows no such package.
     */
    public static boolean f(Context context) {
        try {
            String installed = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
            return installed == null || !installed.equals(context.getPackageCodePath());
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
