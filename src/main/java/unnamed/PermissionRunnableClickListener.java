/*
 * The Runnable is stored at construction and never run here. The helper receives it together with
 * the dialog and button index and decides what to do with it.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Passes the dialog click and the captured Runnable to PermissionsHelper.onRationaleDeclined.
 */
public final class PermissionRunnableClickListener implements DialogInterface.OnClickListener {

	private final Runnable runnable;

	public PermissionRunnableClickListener(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		PermissionsHelper.onRationaleDeclined(this.runnable, dialogInterface, i);
	}
}
