/*
 * Raises a yellow issue when real-time protection is on but usage access is not granted. evaluate
 * runs its check only on Lollipop (API 21) or later, and only where PermissionsHelper says usage
 * access is supported; on other devices it sets nothing. The summary and fix come from
 * UsageAccessSolution.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NoUsageAccessIssue extends Issue {

    /**
     * Instantiates a new Issue with specified order.
     */
    public NoUsageAccessIssue(int order) {
        super(order);
    }

    @Override
    public String getIssueName() {
        return "NoUsageAccessIssue";
    }

    @Override
    public String getSummary(Context context, Object payload) {
        return UsageAccessSolution.getActionName(context);
    }

    @Override
    public void evaluate(Context context) {
        // The SDK test comes first, so isUsageAccessSupported is never called below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                PermissionsHelper.isUsageAccessSupported()) {
            boolean usageAccessEnabled = PermissionsHelper.isUsageAccessGranted();
            // With real-time protection off, missing usage access raises nothing.
            if (Prefs.isRealtimeProtectionOn() && !usageAccessEnabled) {
                setDisplay(R.string.usage_access_disabled_yellow, R.string.usage_access_disabled_desc, ThreatType.YELLOW);
            }
        }
    }

    @Override
    protected String getPrefKeySuffix() {
        return "NO_USAGE_ACCESS";
    }

    @Override
    protected Solution createDetail() {
        return new UsageAccessSolution();
    }

    @Override
    public int getPriority() {
        return 900;
    }

    @Override
    public Class<? extends Solution> getDetailClass() {
        return UsageAccessSolution.class;
    }
}
