package unnamed;

final class SmsPermissionRunnable2 implements Runnable
{
  private final SmsControlFragment fragment;

  SmsPermissionRunnable2(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.showSmsPermissionSnackbar();
  }
}
