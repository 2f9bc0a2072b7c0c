package unnamed;

import android.support.v7.preference.Preference;

/**
 * Opens the screen that tells how to use SMS control.
 */
final class UsagePrefClickListener implements Preference.OnPreferenceClickListener
{
  private final SmsControlFragment fragment;

  UsagePrefClickListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference)
  {
    return this.fragment.openUsageScreen(preference);
  }
}
