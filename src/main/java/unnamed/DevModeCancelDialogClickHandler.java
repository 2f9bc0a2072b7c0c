/*
 * Relays a dialog button click, passing the dialog and the index it reports, to onDialogCancel on
 * the DevModeActivity fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeCancelDialogClickHandler implements DialogInterface.OnClickListener {
  private final DevModeActivity activity;

  public DevModeCancelDialogClickHandler(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface di, int i) {
    activity.onDialogCancel(di, i);
  }
}
