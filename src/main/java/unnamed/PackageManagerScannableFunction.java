package unnamed;

import android.content.pm.PackageManager;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

/**
 * Binds one PackageManager for every call. The input must be a ScannableAppInfo or null, or
 * ClassCastException is thrown.
 */
public final class PackageManagerScannableFunction implements csu {

	private final PackageManager packageManager;

	public PackageManagerScannableFunction(PackageManager packageManager) {
		this.packageManager = packageManager;
	}

	@Override
	public Object a(Object o) {
		return SupportHelper.getSignaturePairs(this.packageManager, (ScannableAppInfo) o);
	}
}
