/*
 * Solution that asks for device admin rights through DeviceAdminHelper and reports under the
 * NO_DEVICE_ADMIN analytics label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;

public class DeviceAdminSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // The request needs an Activity; with any other context isActivity logs an error and
        // nothing is requested.
        if (isActivity(context)) {
                new DeviceAdminHelper().requestAdmin((Activity) context);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.NO_DEVICE_ADMIN;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_request_device_admin);
    }

}
