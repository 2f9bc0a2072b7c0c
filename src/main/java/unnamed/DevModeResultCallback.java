package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

/**
 * Stateless shared instance. Any value that is not an rx Subscriber makes the cast throw.
 */
public final class DevModeResultCallback implements rx.Observable.OnSubscribe {
  public static final rx.Observable.OnSubscribe instance = new DevModeResultCallback();

  private DevModeResultCallback() {
  }

  @Override public void call(Object value) {
    DevModeActivity.onCallBlockerResult((rx.Subscriber) value);
  }
}
