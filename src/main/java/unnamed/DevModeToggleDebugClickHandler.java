/*
 * Stateless click listener used through its static instance; each click calls the static
 * DevModeActivity.onToggleDebug with the view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeToggleDebugClickHandler implements View.OnClickListener {
  public static final View.OnClickListener instance = new DevModeToggleDebugClickHandler();

  /**
   * Private, so the shared instance is the only one.
   */
  private DevModeToggleDebugClickHandler() {
  }

  @Override public void onClick(View view) {
    DevModeActivity.onToggleDebug(view);
  }
}
