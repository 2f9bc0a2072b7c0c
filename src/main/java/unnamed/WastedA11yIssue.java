/*
 * Raises a yellow issue while the app reports its accessibility service as enabled, and uses
 * ResolveAccessibilitySolution for its label and fix. It tests the reverse of NoA11yIssue's
 * condition, so for one accessibility state only one of the two is displayed. Each evaluation is
 * logged at debug level.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class WastedA11yIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public WastedA11yIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "WastedA11yIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return ResolveAccessibilitySolution.getActionName(context);
	}

	@Override
	public void evaluate(Context context) {
		AppLogger.logInfoDebug(this, "Validating WastedA11yIssue");
		if (HydraApp.getInstance().isAccessibilityEnabled()) {
			AppLogger.logInfoDebug(this, "Our A11y is active but wasted, inflating the WastedA11yIssue");
			setDisplay(R.string.issue_waste_a11y_t, R.string.issue_waste_a11y_d, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "A11Y_WASTED";
	}

	@Override
	protected Solution createDetail() {
		return new ResolveAccessibilitySolution();
	}

	@Override
	public int getPriority() {
		// One below NoA11yIssue's 405, and the lowest value among these issues.
		return 404;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return ResolveAccessibilitySolution.class;
	}
}
