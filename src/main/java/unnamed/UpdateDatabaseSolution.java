/*
 * Solution that starts database update checks when the network is connected, and otherwise shows
 * an alert asking the user to connect to the internet.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.util.NetworkUtils;
import org.malwarebytes.antimalwarf.database.legacy.UpdateCheckerService;

public class UpdateDatabaseSolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        // No Activity is needed here: the context is used only to read the alert text.
        if (!NetworkUtils.isNetworkConnected()) {
            AlertHelper.showAlert(context.getString(R.string.alert_desc_please_connect_to_the_internet));
        } else {
            AppLogger.logInfoDebug(this, "UpdateAllDatabasesSolution: Check for DBs' updates");
            // The premium store's due check runs first, then the update service starts with both
            // boolean arguments set to true.
            PremiumStore.getInstance().checkIfDue();
            UpdateCheckerService.startUpdates(true, true);
        }
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.LAST_DB_UPDATE;
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_name_update_db);
    }

}
