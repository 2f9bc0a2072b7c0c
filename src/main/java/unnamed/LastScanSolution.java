/*
 * Turns a scan-service state into the action label and the action shared by the last-scan issues.
 * getStatusText maps the payload to one of three labels. perform uses the same payload to decide
 * whether to start an on-demand scan before it opens the scan progress screen. Both methods cast
 * the payload to MalwareScanService.State, so callers must pass a State or null.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.base.BaseActivity;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.security.scanner.activity.ScanProcessActivity;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;

public class LastScanSolution extends Solution {
	static public String getStatusText(Context context, Object payload) {
		// payload can be null
		final String status;

		if (payload == null) {
			status = "";
		} else {
			MalwareScanService.State state = (MalwareScanService.State) payload;
			// IDLE offers to run a scan and FINISHED offers to view results; every other state is
			// labelled as a scan in progress.
			switch (state) {
				case IDLE:
					status = context.getString(R.string.fix_method_action_name_full_scan_run);
					break;
				case FINISHED:
					status = context.getString(R.string.fix_method_action_name_full_scan_view_results);
					break;
				default:
					status = context.getString(R.string.fix_method_action_name_full_scan_is_running);
					break;
			}
		}

		return status;
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.LAST_SCAN;
	}

	@Override
	public void perform(final Context context, Object payload) {
		// A null payload, or a context that isActivity rejects, returns at once, because the cast
		// to BaseActivity below needs an activity context.
		if (payload == null || !isActivity(context)) {
			return;
		}
		final BaseActivity activity = (BaseActivity) context;
		MalwareScanService.State state = (MalwareScanService.State) payload;

		// a new scan is started only when none is running; the progress screen is shown either way
		switch (state) {
			case IDLE:
				ScanScheduler.startOnDemandScan(context);
				break;
		}

		ScanProcessActivity.start(activity);
	}
}
