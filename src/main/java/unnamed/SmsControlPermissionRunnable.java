/*
 * Runnable that has the SmsControlFragment it holds show its SMS permission snackbar when run.
 */
package unnamed;

final class SmsControlPermissionRunnable implements Runnable
{
  private final SmsControlFragment fragment;

  SmsControlPermissionRunnable(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.showSmsPermissionSnackbar();
  }
}
