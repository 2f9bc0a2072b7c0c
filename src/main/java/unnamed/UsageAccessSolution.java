/*
 * Solution that opens the Usage Access settings through PermissionsHelper, from a Fragment passed
 * as input or else from the Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Opens the Usage Access settings.
 */
public class UsageAccessSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // A Fragment input wins; with null input, as from run, only an Activity context reaches
        // the settings, and other contexts just log an error through isActivity.
        if (input instanceof Fragment) {
            // request from a fragment or dialog
            PermissionsHelper.requestUsageAccess((Fragment) input);
        } else if (isActivity(context)) {
            PermissionsHelper.requestUsageAccess((Activity) context);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.NO_USAGE_ACCESS;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_name_open_usage_access_settings);
    }

}
