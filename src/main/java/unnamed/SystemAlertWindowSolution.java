/*
 * Solution that requests the draw-over-apps permission from an Activity and shows a toast when
 * called from any other context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Open permission request from system_alert group (referred as draw over apps).
 */
public class SystemAlertWindowSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // Besides the error that isActivity logs, a non-Activity context gets a long toast here
        // instead of the permission request.
        if (isActivity(context)) {
            PermissionsHelper.requestSystemAlertWindow((Activity) context);
        } else {
            Toast.makeText(context, R.string.fix_method_toast_request_permission_system_alert_window, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.NO_PERMISSION_SYSTEM_ALERT_WINDOW;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_request_permission_system_alert_window);
    }

}
