/*
 * Builds alert dialogs. One builder makes a one-button message dialog whose OK button dismisses it
 * through the shared DismissClickListener; the other makes a warning dialog with two
 * caller-supplied buttons. The one-button dialog is returned unshown, while the two-button dialog
 * is shown before it is returned.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.malwarebytes.antimalwarf.R;

public class DialogUtils {
	/**
	 * Called by DismissClickListener; the clicked button index is ignored.
	 */
	static final void dismissDialog(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	public static AlertDialog createAlertDialog(final Context context, final String title,
												 final String message) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A null title is skipped, so the builder adds no title.
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.ok), DismissClickListener.dismissListener);
		return builder.create();
	}

	public static AlertDialog createTwoButtonDialog(final Context context,
			final String title, final String message,
			final int buttonOne, final DialogInterface.OnClickListener listenerOne,
			final int buttonTwo, final DialogInterface.OnClickListener listenerTwo) {

		// show() here displays the dialog immediately, so the caller receives an already visible
		// dialog.
		return new AlertDialog.Builder(context)
				.setIcon(R.drawable.ic_warning_yellow)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonOne, listenerOne)
				.setNegativeButton(buttonTwo, listenerTwo)
				.show();
	}
}
