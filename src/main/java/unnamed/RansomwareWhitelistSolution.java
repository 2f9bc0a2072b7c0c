/*
 * Solution that opens the whitelist screen, reports under the RANSOMWARE_WHITELISTED label and
 * takes its action text from a string resource.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.base.BaseActivity;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.security.scanner.activity.WhitelistActivity;

/**
 * Just a distinct way to open {@link org.malwarebytes.antimalwarf.security.scanner.activity.WhitelistActivity}
 */
public class RansomwareWhitelistSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // Needs an Activity context, and the launch call casts it on to BaseActivity; with other
        // contexts isActivity logs an error and nothing opens.
        if (isActivity(context)) {
            WhitelistActivity.launch((BaseActivity) context);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.RANSOMWARE_WHITELISTED;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_name_open_whitelist);
    }

}
