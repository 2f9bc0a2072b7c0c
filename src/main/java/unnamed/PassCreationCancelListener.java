/*
 * Handles Cancel on the password-creation dialog by giving the fragment the analytics suffix it
 * was built with. The fragment appends that suffix to the enable key before dismissing the dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class PassCreationCancelListener implements MaterialDialog.SingleButtonCallback
{
  private final SmsControlFragment fragment;
  private final String password;

  PassCreationCancelListener(SmsControlFragment fragment, String password)
  {
    this.fragment = fragment;
    this.password = password;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action)
  {
    this.fragment.onPassCreationCancelled(password, dialog, action);
  }
}
