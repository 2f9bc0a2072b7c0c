/*
 * Routes changes of the enable switch to the fragment and returns its verdict, which decides
 * whether the preference framework accepts the new value.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class PrefChangeListener implements Preference.OnPreferenceChangeListener
{
  private final SmsControlFragment fragment;

  PrefChangeListener(SmsControlFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue)
  {
    boolean result;

    result = this.fragment.onEnablePrefChange(preference, newValue);
    return result;
  }
}
