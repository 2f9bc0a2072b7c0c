/*
 * Carries a label array into a dialog click: on click, the array, the dialog and the index go to
 * the static DevModeActivity.onLabelConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeConfirmLogTagsDialogHandler implements DialogInterface.OnClickListener {
  private final String[] labels;

  public DevModeConfirmLogTagsDialogHandler(String[] labels) {
    this.labels = labels;
  }

  @Override public void onClick(DialogInterface di, int i) {
    DevModeActivity.onLabelConfirmed(labels, di, i);
  }
}
