/*
 * Raises an issue when a stored preference names a malware category that the last scan left
 * ignored, and picks the title by that category's threat type. evaluate reads the category name
 * and resolves it through MalwareCategory.fromName. For four threat types it calls setDisplay with
 * a matching title, a shared description and a severity: RED and DARK_RED both report RED, and
 * YELLOW and TANGERINE both report YELLOW. The summary, the detail class and the created detail
 * all come from LastScanSolution, so the fix follows the scan flow.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;

public class LastScanIgnoredTopCategoryIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public LastScanIgnoredTopCategoryIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "LastScanIgnoredTopCategoryIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		// The payload is passed on unchanged; getStatusText casts it to a scan-service state and
		// returns an empty string for null.
		return LastScanSolution.getStatusText(context, payload);
	}

	@Override
	public void evaluate(Context context) {
		// NotScannedAppsIssue reads the same key and hides itself whenever the value is non-null.
		String cat = Prefs.getString("PREF_KEY_LAST_SCAN_IGNORED_TOP_CATEGORY");
		final MalwareCategory topCategory = MalwareCategory.fromName(cat);
		// When fromName returns null nothing is displayed, and the switch also sets nothing for
		// any threat type other than the four listed.
		if (null != topCategory) {
			switch (topCategory.threatType) {
				case RED:
					setDisplay(R.string.last_scan_ignore_red, R.string.last_scan_ignore_desc, ThreatType.RED);
					break;
				case DARK_RED:
					setDisplay(R.string.last_scan_ignore_dark_red, R.string.last_scan_ignore_desc, ThreatType.RED);
					break;
				case YELLOW:
					setDisplay(R.string.last_scan_ignore_yellow, R.string.last_scan_ignore_desc, ThreatType.YELLOW);
					break;
				case TANGERINE:
					setDisplay(R.string.last_scan_ignore_tangerine, R.string.last_scan_ignore_desc, ThreatType.YELLOW);
					break;
			}
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "LAST_SCAN_IGNORED_TOP_CATEGORY";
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
