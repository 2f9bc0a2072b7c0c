/*
 * Stateless shared Func1 that turns a StringBuilder item into a String of its current contents.
 */
package unnamed;

import rx.functions.Func1;

public final class ToStringFunction implements Func1 {

	public static final Func1 instance = new ToStringFunction();

	private ToStringFunction() {
	}

	@Override
	public Object call(Object o) {
		return ((StringBuilder) o).toString();
	}
}
