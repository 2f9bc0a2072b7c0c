/*
 * Forwards each click on a view, with the clicked view, to onAddClick on the DevModeActivity
 * captured at construction; it holds no other state.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeAddSignaturesClickHandler implements View.OnClickListener {
  private final DevModeActivity activity;

  public DevModeAddSignaturesClickHandler(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onAddClick(view);
  }
}
