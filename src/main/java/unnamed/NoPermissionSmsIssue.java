/*
 * Raises an issue when PermissionsHelper reports the SMS permission as not granted, and hands the
 * label and fix to SmsPermissionSolution. The severity passed to setDisplay is YELLOW, unlike the
 * storage permission issue, which reports RED. Its priority value is 930.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoPermissionSmsIssue extends Issue {
	public NoPermissionSmsIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoPermissionSmsIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return SmsPermissionSolution.getActionName(context);
	}

	@Override
	public void evaluate(Context context) {
		if (!PermissionsHelper.isGranted(PermissionsHelper.Permission.SMS)) {
			setDisplay(R.string.permission_sms_denied_red, R.string.permission_sms_denied_desc, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_PERMISSION_SMS";
	}

	@Override
	protected Solution createDetail() {
		return new SmsPermissionSolution();
	}

	@Override
	public int getPriority() {
		return 930;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return SmsPermissionSolution.class;
	}
}
