/*
 * Rx Func1 adapter that casts each item to ScannableAppInfo and passes it, with the captured
 * StringBuilder, to SupportHelper.appendAppInfo; any other item type throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

public final class BuilderScannableAppFunction implements Func1 {

	private final StringBuilder builder;

	public BuilderScannableAppFunction(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public Object call(Object o) {
		return SupportHelper.appendAppInfo(this.builder, (ScannableAppInfo) o);
	}
}
