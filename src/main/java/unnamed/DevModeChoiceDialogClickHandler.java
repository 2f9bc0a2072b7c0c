/*
 * Passes a dialog click, together with the dialog and the index it reports, straight to
 * onDialogChoice on the DevModeActivity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeChoiceDialogClickHandler implements DialogInterface.OnClickListener {
  private final DevModeActivity activity;

  public DevModeChoiceDialogClickHandler(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface di, int i) {
    activity.onDialogChoice(di, i);
  }
}
