/*
 * Rx Func1 adapter that casts each item to ScannableAppInfo and passes it, with the PackageManager
 * captured at construction, to SupportHelper.getSignaturePairs; any other item type throws
 * ClassCastException.
 */
package unnamed;

import android.content.pm.PackageManager;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

public final class PackageManagerScannableFunction implements Func1 {

	private final PackageManager packageManager;

	public PackageManagerScannableFunction(PackageManager packageManager) {
		this.packageManager = packageManager;
	}

	@Override
	public Object call(Object o) {
		return SupportHelper.getSignaturePairs(this.packageManager, (ScannableAppInfo) o);
	}
}
