/*
 * Raises a red issue about the draw-over-other-apps permission. evaluate asks PermissionsHelper
 * whether overlays can be drawn and whether a request intent exists, logs both answers for
 * debugging, and then decides whether to call setDisplay. The summary and fix come from
 * SystemAlertWindowSolution, and the priority value is 940.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoSystemAlertWindowPermissionIssue extends Issue {
	public NoSystemAlertWindowPermissionIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoSystemAlertWindowPermissionIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return SystemAlertWindowSolution.getActionName(context);
	}

	@Override
	public void evaluate(Context context) {
		final boolean isDrawOverlaysPermissionGranted = PermissionsHelper.canDrawOverlays();
		// The intent is fetched here only to test it for null; evaluate never starts it.
		final Intent permissionRequestIntent = PermissionsHelper.getDrawOverlaysPermissionIntent();
		final boolean canRequestPermissionByIntent = (permissionRequestIntent != null);

		AppLogger.logInfoDebug(
				this,
				"isDrawOverlaysPermissionGranted? " + isDrawOverlaysPermissionGranted + ", " +
						"canRequestByIntent? " + canRequestPermissionByIntent
		);

		// only report the issue when the permission can actually be requested
		if (canRequestPermissionByIntent && !isDrawOverlaysPermissionGranted) {
			setDisplay(
					R.string.permission_system_alert_window_denied_red,
					R.string.permission_system_alert_window_denied_desc,
					ThreatType.RED);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_PERMISSION_SYSTEM_ALERT_WINDOW";
	}

	@Override
	protected Solution createDetail() {
		return new SystemAlertWindowSolution();
	}

	@Override
	public int getPriority() {
		return 940;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return SystemAlertWindowSolution.class;
	}
}
