/*
 * Raises a red issue when PermissionsHelper reports the storage permission as not granted, and
 * takes its summary and fix from StoragePermissionSolution. Its priority of 2000 is the largest
 * value returned by any issue in this package set; the others range from 404 to 960.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoPermissionStorageIssue extends Issue {
	public NoPermissionStorageIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "NoPermissionStorageIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return StoragePermissionSolution.getActionName(context);
	}

	@Override
	public void evaluate(Context context) {
		if (!PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE)) {
			setDisplay(R.string.permission_storage_denied_red, R.string.permission_storage_denied_desc, ThreatType.RED);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "NO_PERMISSION_STORAGE";
	}

	@Override
	protected Solution createDetail() {
		return new StoragePermissionSolution();
	}

	@Override
	public int getPriority() {
		return 2000;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return StoragePermissionSolution.class;
	}
}
