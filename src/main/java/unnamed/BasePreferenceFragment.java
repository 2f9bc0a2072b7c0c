package unnamed;

import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens: a support-library PreferenceFragmentCompat over the app's
 * default SharedPreferences, which Prefs reads.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
