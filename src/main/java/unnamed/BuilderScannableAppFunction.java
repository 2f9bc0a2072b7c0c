package unnamed;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

/**
 * Appends into the shared builder. The input must be a ScannableAppInfo or null.
 */
public final class BuilderScannableAppFunction implements csu {

	private final StringBuilder builder;

	public BuilderScannableAppFunction(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public Object a(Object o) {
		return SupportHelper.appendAppInfo(this.builder, (ScannableAppInfo) o);
	}
}
