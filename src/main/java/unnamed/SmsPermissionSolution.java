/*
 * Solution that requests the SMS permission group, preferring a Fragment passed as input over the
 * Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Open permission request from SMS group.
 */
public class SmsPermissionSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // A Fragment input is checked first; run passes null input, so calls through run always
        // take the Activity branch, where a non-Activity context requests nothing and only logs an
        // error.
        if (input instanceof Fragment) {
            // request from a fragment or dialog
            PermissionsHelper.requestPermission((Fragment) input, PermissionsHelper.Permission.SMS);
        } else if (isActivity(context)) {
            PermissionsHelper.requestPermission((Activity) context, PermissionsHelper.Permission.SMS);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.NO_PERMISSION_SMS;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_request_permission_sms);
    }

}
