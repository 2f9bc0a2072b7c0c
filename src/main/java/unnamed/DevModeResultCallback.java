package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

/**
 * Stateless shared instance. Any value that is not an rx Subscriber makes the cast throw.
 */
public final class DevModeResultCallback implements ResultSource.ResultListener {
  public static final ResultSource.ResultListener instance = new DevModeResultCallback();

  private DevModeResultCallback() {
  }

  @Override public void accept(Object value) {
    DevModeActivity.onCallBlockerResult((rx.Subscriber) value);
  }
}
