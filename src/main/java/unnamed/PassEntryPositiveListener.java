/*
 * Button callback for a dialog that hands the press, together with the PassView given at
 * construction, to the SmsControlFragment.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.common.view.PassView;

final class PassEntryPositiveListener implements MaterialDialog.SingleButtonCallback
{
  private final SmsControlFragment fragment;
  private final PassView passView;

  PassEntryPositiveListener(SmsControlFragment fragment, PassView passView)
  {
    this.fragment = fragment;
    this.passView = passView;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action)
  {
    // The fragment does the work; this class only carries the PassView into that call.
    this.fragment.onPassEntryPositive(passView, dialog, action);
  }
}
