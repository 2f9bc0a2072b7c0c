/*
 * Routes the negative button of the accessibility dialog to
 * ResolveAccessibilitySolution.disableAccessibility, passing along the context captured when the
 * dialog was built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class AccessibilityNegativeListener implements DialogInterface.OnClickListener {

    private final Context context;

    AccessibilityNegativeListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        ResolveAccessibilitySolution.disableAccessibility(context, dialog, id);
    }

}
