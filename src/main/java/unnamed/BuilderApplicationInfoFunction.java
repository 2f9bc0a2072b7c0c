/*
 * Rx Func1 adapter that casts each item to ApplicationInfo and passes it, with the captured
 * StringBuilder, to SupportHelper.buildAppInfo, returning its result.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

public final class BuilderApplicationInfoFunction implements Func1 {

	private final StringBuilder builder;

	public BuilderApplicationInfoFunction(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public Object call(Object o) {
		return SupportHelper.buildAppInfo(this.builder, (ApplicationInfo) o);
	}
}
