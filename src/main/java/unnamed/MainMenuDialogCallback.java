package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;

/**
 * Stateless, so one shared instance serves every dialog. Each button press goes to a static
 * handler on the activity.
 */
public final class MainMenuDialogCallback implements MaterialDialog.SingleButtonCallback {
  public static final MaterialDialog.SingleButtonCallback instance = new MainMenuDialogCallback();

  private MainMenuDialogCallback() {
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction action) {
    MainMenuActivity.disablePrefsOnDialog(dialog, action);
  }
}
