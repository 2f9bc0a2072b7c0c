/*
 * Consumer that casts each accepted value to Throwable and passes it to onLoadError; a
 * non-Throwable value throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeLoadErrorConsumer implements Consumer {
  private final DevModeActivity activity;

  public DevModeLoadErrorConsumer(DevModeActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object value) {
    activity.onLoadError((Throwable) value);
  }
}
