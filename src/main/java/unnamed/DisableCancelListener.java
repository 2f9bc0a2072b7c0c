/*
 * Relays the negative button of the disable-confirmation dialog to the fragment. The string it
 * carries is what the fragment passed in, which is the enable preference key.
 */
package unnamed;

import android.content.DialogInterface;

final class DisableCancelListener implements DialogInterface.OnClickListener
{
  private final SmsControlFragment fragment;
  private final String password;

  DisableCancelListener(SmsControlFragment fragment, String password)
  {
    this.fragment = fragment;
    this.password = password;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.fragment.onDisableCancelled(password, dialogInterface, which);
  }
}
