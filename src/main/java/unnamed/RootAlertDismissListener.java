/*
 * Forwards a dialog's dismissal to the bound RootAlertActivity's onDialogCancel, so a dismissal is
 * handled by the same method as a cancel.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.security.security_audit.activity.RootAlertActivity;

public final class RootAlertDismissListener implements DialogInterface.OnDismissListener { private final RootAlertActivity activity;

  public RootAlertDismissListener(RootAlertActivity activity) {
    this.activity = activity;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.onDialogCancel(dialog);
  }
}
