/*
 * Forwards a finished current-password entry in the change-password dialog to the fragment, along
 * with the PassView to read and the AlertDialog to close on a match.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassChangeCompleteListener implements PassView.OnCompleteListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final AlertDialog dialog;

  PassChangeCompleteListener(SmsControlFragment fragment, PassView passView, AlertDialog dialog)
  {
    this.fragment = fragment;
    this.passView = passView;
    this.dialog = dialog;
  }

  @Override
  public void onComplete()
  {
    this.fragment.onPassChangeComplete(passView, dialog);
  }
}
