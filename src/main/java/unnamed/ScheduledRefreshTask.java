package unnamed;

/**
 * Runs a moment after the overlay permission screen returns, when the permission's new state can
 * be read, and tries turning SMS control on again.
 */
final class ScheduledRefreshTask implements Runnable
{
  private final SmsControlFragment fragment;

  ScheduledRefreshTask(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.retryEnableAfterAdmin();
  }
}
