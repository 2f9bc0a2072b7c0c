/*
 * ActionRunner that forwards each run to stopLoading on the DevModeActivity held since
 * construction.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeLoadTerminatedVoidAction implements ActionRunner {
  private final DevModeActivity activity;

  public DevModeLoadTerminatedVoidAction(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.stopLoading();
  }
}
