/*
 * Stateless click listener used through its static instance; each click calls the static
 * DevModeActivity.onSaveClick with the view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeSaveConfigClickHandler implements View.OnClickListener {
  public static final View.OnClickListener instance = new DevModeSaveConfigClickHandler();

  /**
   * Private, so the shared instance is the only one.
   */
  private DevModeSaveConfigClickHandler() {
  }

  @Override public void onClick(View view) {
    DevModeActivity.onSaveClick(view);
  }
}
