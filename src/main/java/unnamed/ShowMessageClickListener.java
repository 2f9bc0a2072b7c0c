/*
 * Passes a click on a view to the ShowMessageService it holds, calling that service's dismiss
 * method with the clicked view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.sms_control.ShowMessageService;

public final class ShowMessageClickListener implements View.OnClickListener
{
  private final ShowMessageService service;

  public ShowMessageClickListener(ShowMessageService service)
  {
    this.service = service;
  }

  @Override
  public void onClick(View view)
  {
    service.dismiss(view);
  }
}
