/*
 * Stateless click listener that dismisses whichever dialog was clicked. It is shared through
 * dismissListener, and the private constructor keeps that the only instance.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	static final DialogInterface.OnClickListener dismissListener = new DismissClickListener();

	private DismissClickListener() {
		super();
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		DialogUtils.dismissDialog(dialog, which);
	}
}
