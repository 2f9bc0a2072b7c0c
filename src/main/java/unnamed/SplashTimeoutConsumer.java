package unnamed;

import org.malwarebytes.antimalwarf.common.activity.SplashActivity;

/**
 * The value must be a Long, or the cast throws ClassCastException.
 */
public final class SplashTimeoutConsumer implements Consumer {
  private final SplashActivity activity;

  public SplashTimeoutConsumer(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object value) {
    activity.onSecondTimerFinished((Long) value);
  }
}
