/*
 * Dismiss listener that hands its stored Runnable and the dismissed dialog to
 * MalwareRemovalHelper.runRunnable; the same Runnable is passed on every dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class RunnableDismissListener implements DialogInterface.OnDismissListener {
    private final Runnable action;

    RunnableDismissListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MalwareRemovalHelper.runRunnable(action, dialog);
    }
}
