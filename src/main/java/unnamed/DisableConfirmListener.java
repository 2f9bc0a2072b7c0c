/*
 * Relays the confirm button of the disable dialog to the fragment, which then clears the
 * notification, resets the stored password and turns the feature off.
 */
package unnamed;

import android.content.DialogInterface;

final class DisableConfirmListener implements DialogInterface.OnClickListener
{
  private final SmsControlFragment fragment;
  private final String password;

  DisableConfirmListener(SmsControlFragment fragment, String password)
  {
    this.fragment = fragment;
    this.password = password;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.fragment.onDisableConfirmed(password, dialogInterface, which);
  }
}
