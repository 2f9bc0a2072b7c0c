/*
 * Tells the fragment the creation dialog was dismissed, so the unconfirmed first password entry is
 * dropped.
 */
package unnamed;

import android.content.DialogInterface;

final class PassDialogDismissListener implements DialogInterface.OnDismissListener
{
  private final SmsControlFragment fragment;

  PassDialogDismissListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface)
  {
    this.fragment.onPassDialogDismissed(dialogInterface);
  }
}
