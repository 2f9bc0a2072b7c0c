/*
 * StringListener that hands every string it receives, unchanged, to onStringResult on the
 * DevModeActivity held since construction.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeStringCallback implements DialogHelper.StringListener {
  private final DevModeActivity activity;

  public DevModeStringCallback(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void onString(String input) {
    activity.onStringResult(input);
  }
}
