/*
 * Solution that requests the storage permission group from a Fragment given as input, or else from
 * the Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Open permission request from Storage group.
 */
public class StoragePermissionSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // A Fragment input is checked first; with null input, as from run, the request needs an
        // Activity context, and any other context only gets an error logged.
        if(input instanceof Fragment) {
            // request from a fragment or dialog
            PermissionsHelper.requestPermission((Fragment) input, PermissionsHelper.Permission.STORAGE);
        } else if (isActivity(context)) {
            PermissionsHelper.requestPermission((Activity) context, PermissionsHelper.Permission.STORAGE);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.NO_PERMISSION_STORAGE;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_request_permission_storage);
    }

}
