package unnamed;

import org.malwarebytes.antimalwarf.common.activity.SplashActivity;

/**
 * The value must be a Long, or the cast throws ClassCastException.
 */
public final class SplashResultConsumer implements Consumer {
  private final SplashActivity activity;

  public SplashResultConsumer(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object value) {
    activity.onFirstTimerFinished((Long) value);
  }
}
