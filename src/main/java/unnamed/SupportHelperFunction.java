package unnamed;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

/**
 * Adapts getSupportInfo to Func1; the input is passed on unchanged.
 */
public final class SupportHelperFunction implements Func1 {

	private final SupportHelper helper;

	public SupportHelperFunction(SupportHelper helper) {
		this.helper = helper;
	}

	@Override
	public Object call(Object o) {
		return this.helper.getSupportInfo(o);
	}
}
