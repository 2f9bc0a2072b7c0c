/*
 * Serves as the OK-button handler of the change-password dialog and sends the click to the
 * fragment, so the dialog closes only when the fragment dismisses it after a correct password.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassChangePositiveListener implements View.OnClickListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final AlertDialog dialog;

  PassChangePositiveListener(SmsControlFragment fragment, PassView passView, AlertDialog dialog)
  {
    this.fragment = fragment;
    this.passView = passView;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.onPassChangePositive(passView, dialog, view);
  }
}
