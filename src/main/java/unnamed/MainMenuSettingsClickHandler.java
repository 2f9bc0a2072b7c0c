package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;

/**
 * Sends the click to the activity it holds, keeping it reachable while registered.
 */
public final class MainMenuSettingsClickHandler implements View.OnClickListener {
  private final MainMenuActivity activity;

  public MainMenuSettingsClickHandler(MainMenuActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onSettingsClick(view);
  }
}
