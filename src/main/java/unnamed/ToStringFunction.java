package unnamed;

/**
 * Stateless, so one shared instance serves all callers. The input must be a StringBuilder.
 */
public final class ToStringFunction implements csu {

	public static final csu instance = new ToStringFunction();

	private ToStringFunction() {
	}

	@Override
	public Object a(Object o) {
		return ((StringBuilder) o).toString();
	}
}
