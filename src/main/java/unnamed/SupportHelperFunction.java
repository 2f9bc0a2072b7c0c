package unnamed;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

/**
 * Adapts getSupportInfo to csu; the input is passed on unchanged.
 */
public final class SupportHelperFunction implements csu {

	private final SupportHelper helper;

	public SupportHelperFunction(SupportHelper helper) {
		this.helper = helper;
	}

	@Override
	public Object a(Object o) {
		return this.helper.getSupportInfo(o);
	}
}
