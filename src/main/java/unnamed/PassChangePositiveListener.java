package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassChangePositiveListener implements View.OnClickListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final AlertDialog2 dialog;

  PassChangePositiveListener(SmsControlFragment fragment, PassView passView, AlertDialog2 dialog)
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
