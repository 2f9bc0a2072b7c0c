/*
 * Raises a yellow issue when any item collected by SecurityAuditItemsBuilder is not enabled. Its
 * label and fix come from SecurityAuditSolution, which opens the security audit screen.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class SecurityAuditIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public SecurityAuditIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "SecurityAuditIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return SecurityAuditSolution.getActionText(context);
	}

	@Override
	public void evaluate(Context context) {
		// The loop stops at the first disabled item because one setDisplay call is enough; an
		// empty item list raises nothing.
		for (AuditItem item : SecurityAuditItemsBuilder.collectAuditItems(context)) {
			if (!item.isEnabled()) {
				setDisplay(R.string.security_audit_yellow, R.string.security_audit_desc, ThreatType.YELLOW);
				break;
			}
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "SECURITY_AUDIT";
	}

	@Override
	protected Solution createDetail() {
		return new SecurityAuditSolution();
	}

	@Override
	public int getPriority() {
		return 850;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return SecurityAuditSolution.class;
	}
}
