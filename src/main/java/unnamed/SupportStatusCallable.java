/*
 * Callable that runs refresh on the captured helper only when call is invoked; anything it throws
 * propagates.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

public final class SupportStatusCallable implements Callable {

	private final SupportHelper helper;

	public SupportStatusCallable(SupportHelper helper) {
		this.helper = helper;
	}

	@Override
	public Object call() throws Exception {
		return this.helper.refresh();
	}
}
