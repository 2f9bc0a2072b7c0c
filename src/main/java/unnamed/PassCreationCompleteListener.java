/*
 * Forwards a finished code entry in the creation dialog to the fragment. The fragment validates
 * the entry, then keeps it as the first entry or compares it against the first entry.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassCreationCompleteListener implements PassView.OnCompleteListener
{
  private final SmsControlFragment fragment;
  private final PassView passView;
  private final MaterialDialog dialog;

  PassCreationCompleteListener(SmsControlFragment fragment, PassView passView, MaterialDialog dialog)
  {
    this.fragment = fragment;
    this.passView = passView;
    this.dialog = dialog;
  }

  @Override
  public void onComplete()
  {
    this.fragment.onPassCreationComplete(passView, dialog);
  }
}
