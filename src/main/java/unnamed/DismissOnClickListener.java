/*
 * Shared stateless handler for the OK button of the display-removal warning dialog, which closes
 * the dialog through NotificationPreferencesFragment.dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener INSTANCE = new DismissOnClickListener();

    private DismissOnClickListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NotificationPreferencesFragment.dismissDialog(dialog, which);
    }
}
