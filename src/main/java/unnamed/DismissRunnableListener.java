/*
 * Runs a deferred action when a dialog is dismissed. runOrPrompt uses it so the action happens
 * after its prompt closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissRunnableListener implements DialogInterface.OnDismissListener {

    private final Runnable runnable;

    DismissRunnableListener(final Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SecurityAuditFragment.runOnDismiss(runnable, dialog);
    }
}
