/*
 * The activity and request code are fixed when the listener is built, while the dialog and the
 * clicked button index come from each click. One instance therefore always reports the same
 * request code, and it keeps the activity referenced while the dialog holds the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Passes the dialog click to PermissionsHelper.onOverlayDialogAccepted, together with the captured activity and request
 * code.
 */
public final class PermissionActivityClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final int requestCode;

	public PermissionActivityClickListener(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		PermissionsHelper.onOverlayDialogAccepted(this.activity, this.requestCode, dialogInterface, i);
	}
}
