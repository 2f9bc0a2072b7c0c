/*
 * Helpers for starting other installed apps and for deferring UI work. They build a launcher
 * intent for a package, run code after a layout pass, and check whether a package is installed.
 * getIntentToOpenApp and isPackageInstalled both query the PackageManager, and the methods share
 * no state.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public class AppLaunchUtils {

	/**
	 * Builds an explicit launcher intent for the package. It returns an empty Intent, not null,
	 * when packageName is null, the PackageManager is missing, or the package has no launcher
	 * activity, so callers can tell failure from success by getComponent() being null.
	 */
	public static Intent getIntentToOpenApp(final Context context, final String packageName) {
		AppLogger.logDebug(context, "getIntentToOpenApp", "packageName: " + packageName);
		if (packageName == null) {
			return new Intent();
		}
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK lets the intent be started from a non-activity context such as a service.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Look for the activity that needs to be launched
		final ComponentName componentName;
		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			// Lists every launcher activity on the device. The loop keeps the first one whose
			// package name equals packageName and skips entries with missing activity info or
			// names.
			final List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(mainIntent, 0);
			ResolveInfo resolvedPackage = null;
			for (final ResolveInfo info : resolveInfoList) {
				if (info != null && info.activityInfo != null) {
					if (info.activityInfo.name != null && info.activityInfo.packageName != null) {
						if (info.activityInfo.packageName.equals(packageName)) {
							resolvedPackage = info;
							break;
						}
					}
				}
			}
			if (resolvedPackage != null) {
				componentName = new ComponentName(packageName, resolvedPackage.activityInfo.name);
			} else {
				componentName = null;
			}
		} else {
			componentName = null;
		}
		if (componentName != null) {
			return mainIntent.setComponent(componentName);
		} else {
			return new Intent();
		}
	}

	// Runs the runnable once, after the next global layout of the activity's content view
	public static void runOnGlobalLayout(final Activity activity, final Runnable runnable) {
		final View view = activity.findViewById(android.R.id.content);

		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener unregisters itself before running because global layout fires again
				// on every later layout pass.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				runnable.run();
			}
		});
	}

	/**
	 * getPackageInfo throws NameNotFoundException for unknown packages, and that is the only case
	 * mapped to false. The returned info is discarded, so GET_ACTIVITIES does not affect the
	 * result.
	 */
	public static boolean isPackageInstalled(final Context context, final String pkgName) {
		try {
			context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
