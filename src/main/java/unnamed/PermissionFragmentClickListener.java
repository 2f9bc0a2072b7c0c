/*
 * Used for permission rationale dialogs. The fragment and permission are fixed at construction,
 * and each click passes them, followed by the dialog and button index, to the helper. The fragment
 * stays referenced for as long as the dialog holds the listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Passes the dialog click to PermissionsHelper.onRationaleAccepted, together with the fragment and permission
 * captured at creation.
 */
public final class PermissionFragmentClickListener implements DialogInterface.OnClickListener {

	private final Fragment fragment;
	private final PermissionsHelper.Permission permission;

	public PermissionFragmentClickListener(Fragment fragment, PermissionsHelper.Permission permission) {
		this.fragment = fragment;
		this.permission = permission;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		PermissionsHelper.onRationaleAccepted(this.fragment, this.permission, dialogInterface, i);
	}
}
