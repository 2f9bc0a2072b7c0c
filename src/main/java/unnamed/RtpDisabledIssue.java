/*
 * Raises a yellow issue whenever Prefs reports real-time protection as off, and offers
 * RtpDisabledSolution, which turns it back on without opening a screen. The summary is that
 * solution's enable-protection label, and the priority value is 935.
 */
package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class RtpDisabledIssue extends Issue {

	/**
	 * Instantiates a new Issue with specified order.
	 */
	public RtpDisabledIssue(int order) {
		super(order);
	}

	@Override
	public String getIssueName() {
		return "RtpDisabledIssue";
	}

	@Override
	public String getSummary(Context context, Object payload) {
		return RtpDisabledSolution.getActionText(context);
	}

	@Override
	public void evaluate(Context context) {
		if (!Prefs.isRealtimeProtectionOn()) {
			setDisplay(R.string.rtp_yellow, R.string.rtp_desc, ThreatType.YELLOW);
		}
	}

	@Override
	protected String getPrefKeySuffix() {
		return "RTP_DISABLED";
	}

	@Override
	protected Solution createDetail() {
		return new RtpDisabledSolution();
	}

	@Override
	public int getPriority() {
		return 935;
	}

	@Override
	public Class<? extends Solution> getDetailClass() {
		return RtpDisabledSolution.class;
	}
}
