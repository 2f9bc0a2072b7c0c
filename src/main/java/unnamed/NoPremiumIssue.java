/*
 * Raises a yellow issue whenever PremiumStore reports no premium of any kind, and points to
 * NoPremiumSolution for the billing flow. When any premium is present, evaluate sets nothing and
 * the issue stays hidden.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoPremiumIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public NoPremiumIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoPremiumIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return NoPremiumSolution.getActionText(context);
	}

	@Override
	public void evaluate(Context context) {
		if (!PremiumStore.getInstance().hasAnyPremium()) {
			setDisplay(R.string.issue_no_premium_yellow, R.string.issue_no_premium_desc, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_PREMIUM";
	}

	@Override
	protected Solution createDetail() {
		return new NoPremiumSolution();
	}

	@Override
	public int getPriority() {
		return 925;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return NoPremiumSolution.class;
	}
}
