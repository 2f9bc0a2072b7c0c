package unnamed;

import android.support.v7.preference.Preference;

/**
 * Sends the password, with how to use it, through an e-mail app.
 */
final class EmailPassPrefClickListener implements Preference.OnPreferenceClickListener
{
  private final SmsControlFragment fragment;

  EmailPassPrefClickListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference)
  {
    return this.fragment.sendPasswordByEmail(preference);
  }
}
