/*
 * Once the change-password dialog is shown, asks the fragment to attach the OK-button handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassChangeShowListener implements DialogInterface.OnShowListener
{
  private final SmsControlFragment fragment;
  private final AlertDialog dialog;
  private final PassView passView;

  PassChangeShowListener(SmsControlFragment fragment, AlertDialog dialog, PassView passView)
  {
    this.fragment = fragment;
    this.dialog = dialog;
    this.passView = passView;
  }

  @Override
  public void onShow(DialogInterface dialogInterface)
  {
    // This has to wait for onShow, because AlertDialog only hands out its buttons after the dialog
    // is shown.
    this.fragment.attachPositiveClick(dialog, passView, dialogInterface);
  }
}
