/*
 * Rx Func1 adapter that casts each item to String and passes it, with the captured StringBuilder
 * and List, to SupportHelper.appendAndWrap, returning its result.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

public final class BuilderListFunction implements Func1 {

	private final StringBuilder builder;
	private final List list;

	public BuilderListFunction(StringBuilder builder, List list) {
		this.builder = builder;
		this.list = list;
	}

	@Override
	public Object call(Object o) {
		return SupportHelper.appendAndWrap(this.builder, this.list, (String) o);
	}
}
