/*
 * Handles OK on the overlay-permission rationale dialog by having the fragment request permission
 * to draw over other apps.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class OverlayRationaleListener implements MaterialDialog.SingleButtonCallback
{
  private final SmsControlFragment fragment;

  OverlayRationaleListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action)
  {
    this.fragment.onOverlayRationaleConfirmed(dialog, action);
  }
}
