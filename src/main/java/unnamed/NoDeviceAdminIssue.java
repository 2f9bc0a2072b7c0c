/*
 * Raises a yellow issue when device administration is not active for the app and some activity can
 * handle the add-device-admin request. evaluate asks DeviceAdminHelper first and then resolves
 * that intent through the package manager, so the issue is not raised on devices with no handler
 * for the request. The label and fix come from DeviceAdminSolution.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoDeviceAdminIssue extends Issue {
	public NoDeviceAdminIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoDeviceAdminIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return DeviceAdminSolution.getActionName(context);
	}

	@Override
	public void evaluate(Context context) {
		final DeviceAdminHelper helper = new DeviceAdminHelper();
		final boolean isAdminActive = helper.isAdminActive();

		// Because of the &&, the intent is built and resolved only when admin is inactive.
		if (!isAdminActive && new Intent("android.app.action.ADD_DEVICE_ADMIN")
				.resolveActivity(context.getPackageManager()) != null) {
			setDisplay(R.string.device_admin_disabled_yellow, R.string.device_admin_disabled_desc, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_DEVICE_ADMIN";
	}

	@Override
	protected Solution createDetail() {
		return new DeviceAdminSolution();
	}

	@Override
	public int getPriority() {
		return 920;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return DeviceAdminSolution.class;
	}
}
