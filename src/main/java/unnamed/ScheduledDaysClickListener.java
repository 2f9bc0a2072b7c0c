/*
 * Forwards a click on its preference to owner.onScheduleDaysClicked; returning true tells the
 * framework the click was handled.
 */
package unnamed;

import android.support.v7.preference.Preference;

final class ScheduledDaysClickListener
    implements Preference.OnPreferenceClickListener
{
    private final SecurityScanningFragment owner;

    ScheduledDaysClickListener(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        return owner.onScheduleDaysClicked(preference);
    }
}
