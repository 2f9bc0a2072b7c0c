/*
 * Raises a yellow issue when at least one installed app is neither in the scan cache nor accepted
 * by the scanner whitelist, provided no ignored or cleared-whitelist top category is recorded.
 * hasUnscannedApps walks the installed apps and skips excluded packages. For each remaining app it
 * hashes the source file and asks ScannerApi whether the app is whitelisted, stopping at the first
 * one that is not. The fix reuses LastScanSolution, as the two last-scan issues do.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.ThreatType;

public class NotScannedAppsIssue extends Issue {

    /**
     * Instantiates a new Issue with specified order.
     */
    public NotScannedAppsIssue(int order) {
        super(order);
    }

    /**
     * Returns true at the first app that fails the whitelist check, so its cost depends on where
     * that app sits in the list. It returns false only when every app was excluded, cached,
     * whitelisted or failed the package lookup.
     */
    private boolean hasUnscannedApps(Context context) {
        for (ApplicationManagerApp app : PackageUtils.getInstalledApps(true)) {
            if (PackageUtils.isExcludedPackage(app.getPackageName())) {
                continue;
            }
            // Apps already in the scan cache are skipped.
            if (SignatureCacheManager.getInstance().hasMatchingItem(app.getPackageName())) {
                continue;
            }
            // An app that cannot be found between listing and lookup throws NameNotFoundException.
            // It is logged, counted as not unscanned, and the loop moves on.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                // The hash comes from the app's sourceDir, and both the hash and that path go to
                // the whitelist check.
                String md5 = SignatureHelper.pathMd5(info.applicationInfo.sourceDir);
                if (!ScannerApi.isWhitelisted(md5, info.applicationInfo.sourceDir)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.logErrorThrowable(this, "notScannedAppsExist", e);
            }
        }
        return false;
    }

    @Override
    public String getIssueName() {
        return "NotScannedAppsIssue";
    }

    @Override
    public String getSummary(Context context, Object payload) {
        return LastScanSolution.getStatusText(context, payload);
    }

    @Override
    public void evaluate(Context context) {
        // The app walk runs before the cheaper preference reads, so it happens even when a
        // preference would suppress the issue.
        boolean hasUnscanned = hasUnscannedApps(context);
        String lastIgnored = Prefs.getString("PREF_KEY_LAST_SCAN_IGNORED_TOP_CATEGORY");
        String lastWhitelist = Prefs.getString("LAST_CLEARED_WHITELIST_TOP_CATEGORY");

        // Any non-null value in either preference suppresses the issue. Because
        // LastScanIgnoredTopCategoryIssue displays only with a non-null ignored category, the two
        // never display together for the same stored values.
        if (hasUnscanned && lastIgnored == null && lastWhitelist == null) {
            setDisplay(R.string.not_scanned_apps_yellow, R.string.not_scanned_apps_desc, ThreatType.YELLOW);
        }
    }

    @Override
    protected String getPrefKeySuffix() {
        return "NOT_SCANNED_APPS";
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
