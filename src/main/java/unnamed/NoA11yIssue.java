/*
 * Raises a yellow issue while the app reports its accessibility service as not enabled, and offers
 * OpenAccessibilitySolution to open the system accessibility settings. evaluate logs each check
 * and sets the display only when accessibility is off. WastedA11yIssue tests the opposite
 * condition, so for one accessibility state only one of the two is displayed.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoA11yIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public NoA11yIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoA11yIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return OpenAccessibilitySolution.getActionText(context);
	}

	@Override
	public void evaluate(Context context) {
		AppLogger.logInfoDebug(this, "Validating NoA11yIssue");
		if (!HydraApp.getInstance().isAccessibilityEnabled()) {
			AppLogger.logInfoDebug(this, "Our A11y isn't active, inflating the NoA11yIssue");
			setDisplay(R.string.issue_no_a11y_t, R.string.issue_no_a11y_d, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_A11Y_GRANTED";
	}

	@Override
	protected Solution createDetail() {
		return new OpenAccessibilitySolution();
	}

	@Override
	public int getPriority() {
		// One above WastedA11yIssue's 404.
		return 405;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return OpenAccessibilitySolution.class;
	}
}
