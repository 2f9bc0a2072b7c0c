/*
 * Runs when the roaming dialog's positive button is pressed. It hands the preference captured from
 * the click to OtherSettingsFragment.onRoamingDialogConfirmed, so the confirmed update can refresh
 * that preference's summary.
 */
package unnamed;

import android.support.v7.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class RoamingDialogCallback implements MaterialDialog.SingleButtonCallback
{
    private final OtherSettingsFragment fragment;
    private final Preference preference;

    RoamingDialogCallback(OtherSettingsFragment fragment, Preference preference)
    {
        this.fragment = fragment;
        this.preference = preference;
    }
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        fragment.onRoamingDialogConfirmed(preference, dialog, which);
    }
}
