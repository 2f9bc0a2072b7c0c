package unnamed;

import android.support.v7.preference.Preference;

/**
 * Opens the current-password check before the password can be changed.
 */
final class ChangePassPrefClickListener implements Preference.OnPreferenceClickListener
{
  private final SmsControlFragment fragment;

  ChangePassPrefClickListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference)
  {
    return this.fragment.onChangePasswordClicked(preference);
  }
}
