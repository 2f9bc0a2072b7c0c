/*
 * Forwards a finished code in the opening password dialog to the fragment. The fragment closes the
 * dialog when the code matches the stored one and shows a toast otherwise.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassEntryCompleteListener implements PassView.OnCompleteListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final MaterialDialog dialog;

  PassEntryCompleteListener(SmsControlFragment fragment, PassView passView, MaterialDialog dialog)
  {
    this.fragment = fragment;
    this.passView = passView;
    this.dialog = dialog;
  }

  @Override
  public void onComplete()
  {
    fragment.onPassEntryComplete(passView, dialog);
  }
}
