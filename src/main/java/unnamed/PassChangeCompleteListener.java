package unnamed;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassChangeCompleteListener implements PassView.OnCompleteListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final AlertDialog2 dialog;

  PassChangeCompleteListener(SmsControlFragment fragment, PassView passView, AlertDialog2 dialog)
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
