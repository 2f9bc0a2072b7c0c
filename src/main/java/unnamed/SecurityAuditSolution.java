/*
 * Supplies the open-audit label and starts SecurityAuditActivity for an activity context. Other
 * contexts and the payload are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.security.security_audit.activity.SecurityAuditActivity;

public class SecurityAuditSolution extends Solution {
	static public String getActionText(Context context) {
		return context.getString(R.string.fix_method_action_name_open_security_audit);
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.SECURITY_AUDIT;
	}

	@Override
	public void perform(Context context, Object payload) {
		if (isActivity(context)) {
			SecurityAuditActivity.start((Activity) context);
		}
	}
}
