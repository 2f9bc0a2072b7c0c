/*
 * Consumer that casts each accepted value to Throwable and passes it to onError; a non-Throwable
 * value throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeToastErrorConsumer implements Consumer {
  private final DevModeActivity activity;

  public DevModeToastErrorConsumer(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object value) {
    activity.onError((Throwable) value);
  }
}
