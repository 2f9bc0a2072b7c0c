package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

/**
 * A problem of the device's protection that the dashboard lists with its fix. Each subclass checks
 * one condition in evaluate and, when it holds, sets the title, description and threat type the
 * list shows; its Solution (the "detail") fixes it. The user may ignore an issue, which is kept in
 * the preferences under the subclass's key suffix.
 */
public abstract class Issue {

    private final int order;
    private int titleRes;
    private int descriptionRes;
    private ThreatType threatType;
    private Solution detail;

    /**
     * Instantiates a new Issue with specified order.
     */
    protected Issue(int order) {
        this.order = order;
    }

    /**
     * Every issue the app checks, each new and not yet evaluated. The order breaks ties between
     * equal priorities.
     */
    public static List<Issue> createAll() {
        List<Issue> issues = new ArrayList<>();
        issues.add(new NoPermissionStorageIssue(issues.size()));
        issues.add(new LastScanIgnoredTopCategoryIssue(issues.size()));
        issues.add(new LastScanIssue(issues.size()));
        issues.add(new NotScannedAppsIssue(issues.size()));
        issues.add(new NoSystemAlertWindowPermissionIssue(issues.size()));
        issues.add(new RtpDisabledIssue(issues.size()));
        issues.add(new NoPermissionSmsIssue(issues.size()));
        issues.add(new NoPremiumIssue(issues.size()));
        issues.add(new NoDeviceAdminIssue(issues.size()));
        issues.add(new ScanAfterDbUpdateDisabledIssue(issues.size()));
        issues.add(new NoUsageAccessIssue(issues.size()));
        issues.add(new SecurityAuditIssue(issues.size()));
        issues.add(new NoA11yIssue(issues.size()));
        issues.add(new WastedA11yIssue(issues.size()));
        return issues;
    }

    /**
     * Evaluates every issue against the device's state now and returns the raised ones, highest
     * priority first. Issues fixed by the same kind of solution are listed once, by the first of
     * them.
     */
    public static List<Issue> findRaised(Context context) {
        List<Issue> issues = createAll();
        Collections.sort(issues, new Comparator<Issue>() {
            @Override
            public int compare(Issue first, Issue second) {
                if (first.getPriority() != second.getPriority()) {
                    return first.getPriority() > second.getPriority() ? -1 : 1;
                }
                return first.order - second.order;
            }
        });
        List<Issue> raised = new ArrayList<>();
        Set<Class<? extends Solution>> solutions = new HashSet<>();
        for (Issue issue : issues) {
            issue.evaluate(context);
            if (issue.isRaised() && solutions.add(issue.getDetailClass())) {
                raised.add(issue);
            }
        }
        return raised;
    }

    public abstract String getIssueName();

    /**
     * The text of the issue's action; payload is the scan service's state, or null.
     */
    public abstract String getSummary(Context context, Object payload);

    /**
     * Checks the device's state and calls setDisplay when the issue applies.
     */
    public abstract void evaluate(Context context);

    protected abstract String getPrefKeySuffix();

    protected abstract Solution createDetail();

    public abstract int getPriority();

    public abstract Class<? extends Solution> getDetailClass();

    protected void setDisplay(int titleRes, int descriptionRes, ThreatType threatType) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.threatType = threatType;
    }

    /**
     * True once evaluate found that the issue applies.
     */
    public boolean isRaised() {
        return threatType != null;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public ThreatType getThreatType() {
        return threatType;
    }

    /**
     * Red issues are critical; only the others may be ignored.
     */
    public boolean isCritical() {
        return threatType == ThreatType.RED;
    }

    /**
     * The solution that fixes this issue, made on first use.
     */
    public Solution getDetail() {
        if (detail == null) {
            detail = createDetail();
        }
        return detail;
    }

    public boolean isIgnored() {
        return !isCritical() && Prefs.isEnabled(getPrefKey());
    }

    public void setIgnored(boolean ignored) {
        Prefs.put(getPrefKey(), ignored);
    }

    private String getPrefKey() {
        return "PREF_KEY_ISSUE_IGNORED_" + getPrefKeySuffix();
    }

    @Override
    public String toString() {
        return "Issue -> " + getIssueName();
    }
}
