package unnamed;

import android.content.pm.ApplicationInfo;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

/**
 * The input must be an ApplicationInfo or null, or the cast throws ClassCastException.
 */
public final class BuilderApplicationInfoFunction implements csu {

	private final StringBuilder builder;

	public BuilderApplicationInfoFunction(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public Object a(Object o) {
		return SupportHelper.buildAppInfo(this.builder, (ApplicationInfo) o);
	}
}
