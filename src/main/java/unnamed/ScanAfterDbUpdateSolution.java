/*
 * Gives the label for enabling scan-after-update and, for an activity context, opens the settings
 * screen at its security scanning section. Non-activity contexts do nothing, and the payload is
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.settings.activity.PrefMainActivity;

public class ScanAfterDbUpdateSolution extends Solution {
	static public String getActionText(Context context) {
		return context.getString(R.string.fix_method_action_name_enable_scan_after_db_update);
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.SCAN_AFTER_DB_UPDATE_DISABLED;
	}

	@Override
	public void perform(Context context, Object payload) {
		if (isActivity(context)) {
			PrefMainActivity.start(
					(Activity) context,
					PrefMainActivity.Screen.SECURITY_SCANNING);
		}
	}
}
