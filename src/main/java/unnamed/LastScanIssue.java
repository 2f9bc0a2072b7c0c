/*
 * Flags an issue when the last scan is one week old or older, and raises the severity once it
 * passes two weeks. evaluate reads the stored scan timestamp and, in dev mode with help-us
 * enabled, lets the session supply the time instead. It then compares the result with the current
 * time in steps of DateUtils.WEEK_MILLIS. The summary and fix are delegated to LastScanSolution.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class LastScanIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public LastScanIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "LastScanIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return LastScanSolution.getStatusText(context, payload);
	}

	@Override
	public void evaluate(Context context) {
		long lastScan = Prefs.getLong("PREF_KEY_LAST_SCAN_TIMESTAMP");
		DevModeConfig session = HydraApp.getSession();
		boolean bAbleToUseTestInfo = DevModeHelper.isDevModeAndHelpUsEnabled();
		long now = Calendar.getInstance().getTimeInMillis();
		if (bAbleToUseTestInfo) {
			// The session override applies only under that dev-mode flag, and the stored timestamp
			// is passed to it.
			lastScan = session.getLastScanTime(lastScan);
		}
		// Scans newer than one week fall through and raise nothing. Counting in days with now at
		// day 20, a scan at day 10 is at least 7 days old but newer than 14, so it gets yellow; a
		// scan at day 5 is older than 14 days and gets red.
		if (lastScan <= now - DateUtils.WEEK_MILLIS) {
			if (lastScan > now - 2L * DateUtils.WEEK_MILLIS) {
				setDisplay(R.string.last_scan_yellow, R.string.last_scan_desc, ThreatType.YELLOW);
			} else {
				// A stored value of 0 gets its own red title, apart from other timestamps that are
				// more than two weeks old.
				if (lastScan == 0) {
					setDisplay(R.string.last_scan_red_1, R.string.last_scan_desc, ThreatType.RED);
				} else {
					setDisplay(R.string.last_scan_red_2, R.string.last_scan_desc, ThreatType.RED);
				}
			}
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "LAST_SCAN";
	}

	@Override
	protected Solution createDetail() {
		return new LastScanSolution();
	}

	@Override
	public int getPriority() {
		return 960;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return LastScanSolution.class;
	}
}
