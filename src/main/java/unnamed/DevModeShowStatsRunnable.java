/*
 * Runnable whose run calls refreshData on the DevModeActivity passed to its constructor.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeShowStatsRunnable implements Runnable {
  private final DevModeActivity activity;

  public DevModeShowStatsRunnable(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.refreshData();
  }
}
