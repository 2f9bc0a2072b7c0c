/*
 * Handles Cancel on the password dialog shown on opening the screen: the fragment closes the
 * dialog and navigates back out of the screen.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class PassEntryCancelListener implements MaterialDialog.SingleButtonCallback
{
  private final SmsControlFragment fragment;

  PassEntryCancelListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action)
  {
    this.fragment.onPassEntryCancelled(dialog, action);
  }
}
