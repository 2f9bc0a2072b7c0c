/*
 * Routes the positive button of the accessibility dialog to the owning solution's
 * onGetPremiumClicked, so both the solution instance and the context captured when the dialog was
 * built reach the handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class AccessibilityPositiveListener implements DialogInterface.OnClickListener {

    private final ResolveAccessibilitySolution solution;
    private final Context context;

    AccessibilityPositiveListener(final ResolveAccessibilitySolution solution,
                                  final Context context) {
        this.solution = solution;
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        solution.onGetPremiumClicked(context, dialog, id);
    }

}
