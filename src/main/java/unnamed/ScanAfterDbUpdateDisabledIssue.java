/*
 * Raises a yellow issue while the scan-after-update setting is off. Its label and fix come from
 * ScanAfterDbUpdateSolution, which opens the security scanning settings.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class ScanAfterDbUpdateDisabledIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public ScanAfterDbUpdateDisabledIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		// The name spells DB in capitals, unlike the class name, so anything keyed on getIssueName
		// must match this exact string.
		return "ScanAfterDBUpdateDisabledIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return ScanAfterDbUpdateSolution.getActionText(context);
	}

	@Override
	public void evaluate(Context context) {
		if (!Prefs.isScanAfterUpdateEnabled()) {
			setDisplay(R.string.scan_after_update_yellow, R.string.scan_after_update_desc, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "SCAN_AFTER_DB_UPDATE_DISABLED";
	}

	@Override
	protected Solution createDetail() {
		return new ScanAfterDbUpdateSolution();
	}

	@Override
	public int getPriority() {
		return 910;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return ScanAfterDbUpdateSolution.class;
	}
}
