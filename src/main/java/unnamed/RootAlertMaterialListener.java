/*
 * Forwards a MaterialDialog button press, with the dialog and the DialogAction of the pressed
 * button, to the bound RootAlertActivity's onOkClicked; it keeps no other state.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.security.security_audit.activity.RootAlertActivity;

public final class RootAlertMaterialListener implements MaterialDialog.SingleButtonCallback { private final RootAlertActivity activity;

  public RootAlertMaterialListener(RootAlertActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.onOkClicked(dialog, which);
  }
}
