/*
 * Looks for ransomware among installed apps, and in single scan requests, by chaining RxJava 1
 * observables over the small Func helper classes in this package. scanAllApps reads the installed
 * apps on subscription, keeps the non-system and non-excluded ones, and sorts them by the Long
 * from PackageUtils.getLastUpdateTime. It then tries three scans in turn: a vendor-list check,
 * ApkScanTask.scanApp, and a manifest check. The first scan that yields a non-empty list is the
 * result; if none does, the result is an empty list. scanRequest handles one FileScanTarget the
 * same way, trying ApkScanTask first and the manifest check second.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;

public class RansomwareScanner {
    // A manifest is flagged only when it contains every one of these.
    private static final String[] RANSOMWARE_TRIGGER_PERMISSIONS = new String[]{
            "SYSTEM_ALERT_WINDOW",
            "RECEIVE_BOOT_COMPLETED",
            "BIND_DEVICE_ADMIN",
    };

    /**
     * The Long serves as the sort key in appEntriesObservable and later becomes AppEntry.size.
     */
    static final Pair<ApplicationInfo, Long> toSizedPair(ApplicationInfo applicationInfo) {
        return Pair.create(applicationInfo, PackageUtils.getLastUpdateTime(applicationInfo));
    }

    /**
     * toList emits an empty list when no item passed. Returning false here turns that list into an
     * empty stream, so that switchIfEmpty picks the next stage.
     */
    static final Boolean hasEntries(List entries) {
        return !entries.isEmpty();
    }

    /**
     * The test is a plain substring match on the raw text, so a name such as
     * android.permission.SYSTEM_ALERT_WINDOW matches. Example: a manifest with the first two names
     * but without BIND_DEVICE_ADMIN breaks out of the loop at the third name, logs false and
     * returns NIL_RESPONSE.
     */
    private ScannerResponse detectRansomwareByManifest(String manifestText, String apkPath) {
        boolean isRansomware = true;

        for (String triggerPermission : RANSOMWARE_TRIGGER_PERMISSIONS) {
            if (!manifestText.contains(triggerPermission)) {
                isRansomware = false;
                break;
            }
        }

        AppLogger.logInfoDebug(this, "isRansomwareByManifestTriggers? " + isRansomware);

        ScannerResponse response = ScannerResponse.NIL_RESPONSE;

        if (isRansomware) {
            // A hit is labelled Android/PotentialRansom and keyed by SignatureHelper.pathMd5 of
            // the APK path, with the MANIFEST_TRIGGERS type and a fixed identifier.
            response = new ScannerResponse("Android/PotentialRansom", SignatureHelper.pathMd5(apkPath));
            response.setSignatureType(MalwareSignatureType.MANIFEST_TRIGGERS);
            response.setSignatureIdentifier("999999999");
        }

        return response;
    }

    /**
     * This is called through InstalledAppsSupplier inside defer, so the app list is fetched on
     * each subscription rather than when the chain is built.
     */
    static final Observable installedAppsObservable() {
        return Observable.from(PackageUtils.getInstalledApplications());
    }

    /**
     * isDetected and isFound test identity against NIL_RESPONSE, unlike isFlagged and
     * isActualResponse.
     */
    static final Boolean isDetected(ScannerResponse response) {
        return response != ScannerResponse.NIL_RESPONSE;
    }

    /**
     * The request carries appInfo, the PackageInfo's package name, the APK path from sourceDir,
     * and the entry's size as its timestamp. packageInfo must be non-null, or this throws
     * NullPointerException.
     */
    private FileScanTarget buildScanRequest(AppEntry appEntry) {
        return new FileScanTarget()
                .setApplicationInfo(appEntry.appInfo)
                .setPackageName(appEntry.packageInfo.packageName)
                .setApkPath(appEntry.appInfo.sourceDir)
                .setTimestamp(appEntry.size);
    }

    /**
     * All three tests must pass. scanManifestFor repeats them because scanRequest can receive
     * targets that never went through this filter.
     */
    static final Boolean isScannable(ApplicationInfo appInfo) {
        return !PackageUtils.isExcludedPackage(appInfo.packageName)
                && !PackageUtils.isSystemApp(appInfo)
                && !PackageUtils.isUpdatedSystemApp(appInfo);
    }

    /**
     * Apps are read only on subscription through defer, filtered to scannable ones, then sorted by
     * install time, oldest first. toSortedList emits nothing until every app has been read.
     */
    private Observable<AppEntry> appEntriesObservable() {
        return Observable.defer(InstalledAppsSupplier.INSTANCE)
                .filter(AppFilterMapper.INSTANCE)
                .map(AppEntryMapper.INSTANCE)
                .toSortedList(PairSizeComparator.INSTANCE)
                .flatMapIterable(ListToIterableMapper.INSTANCE)
                .map(AppEntryFromPairMapper.INSTANCE);
    }

    /**
     * With a null ApplicationInfo the exclusion checks are skipped and the manifest is read
     * anyway. A null or empty manifest throws RuntimeException, which inside an Rx map reaches the
     * subscriber as onError.
     */
    private ScannerResponse scanManifestFor(FileScanTarget scanRequest) {
        if (scanRequest.getApplicationInfo() != null
                && (PackageUtils.isSystemApp(scanRequest.getApplicationInfo())
                || PackageUtils.isUpdatedSystemApp(scanRequest.getApplicationInfo())
                || PackageUtils.isExcludedPackage(scanRequest.getApplicationInfo().packageName))) {
            return ScannerResponse.NIL_RESPONSE;
        }

        String manifest = ManifestReader.readManifest(scanRequest.getApkPath());
        if (StringUtils.isEmpty(manifest)) {
            throw new RuntimeException("Cannot read manifest of " + scanRequest.getApkPath());
        }
        return detectRansomwareByManifest(manifest, scanRequest.getApkPath());
    }

    /**
     * Wraps the manifest scan in a one-item Observable. map runs scanResponse only when
     * subscribed, so building this as a fallback performs no scan by itself.
     */
    private Observable scanObservable(final FileScanTarget appRequest) {
        return Observable.just(appRequest)
                .map(new ScanRequestProcessor(this));
    }

    static final Boolean isFound(ScannerResponse response) {
        return response != ScannerResponse.NIL_RESPONSE;
    }

    static final Boolean hasFindings(List entries) {
        return !entries.isEmpty();
    }

    static final Iterable asIterable(List list) {
        return list;
    }

    private ScannerResponse scanWithChecks(FileScanTarget request) {
        return scanManifestFor(request);
    }

    static final Boolean isFlagged(ScannerResponse response) {
        return ScannerResponse.isThreatResponse(response);
    }

    /**
     * A non-nil result goes through applyDetection with the request before it is returned; a nil
     * result is returned untouched.
     */
    private ScannerResponse scanSingle(FileScanTarget appRequest) {
        ScannerResponse response = scanWithChecks(appRequest);

        AppLogger.logInfoDebug(this, "scanAppData | response = " + response);

        if (!response.isNil()) {
            response = response.applyDetection(appRequest);
        }

        return response;
    }

    /**
     * Sorts ascending by the Long in second. A null time throws NullPointerException.
     */
    static final Integer compareBySize(Pair first, Pair second) {
        // Example: times 3 and 5 give a negative result, so the entry with 3 sorts first.
        return ((Long) first.second).compareTo((Long) second.second);
    }

    static final Boolean isActualResponse(ScannerResponse response) {
        return ScannerResponse.isThreatResponse(response);
    }

    static final Boolean hasRecords(List list) {
        return !list.isEmpty();
    }

    /**
     * Each stage ends in toList, a non-empty filter and cache. cache lets onErrorResumeNext and
     * switchIfEmpty subscribe the same stage twice while its scan runs only once and its result is
     * replayed.
     */
    public Observable<List<ScannerResponse>> scanAllApps() {
        // One engine instance serves every app of this call through ScanAppsMapper.
        final DefaultScanner scanEngine = new DefaultScanner();
        final Observable<AppEntry> appSource = appEntriesObservable().share();

        // Stage one runs the vendor-list check on each app and keeps the threat responses.
        final Observable<List<ScannerResponse>> scanResults = appSource
                .map(new ScanAppsMapper(this, scanEngine))
                .filter(ResponseFlagFilter.INSTANCE)
                .toList()
                .filter(FlaggedListNotEmptyFilter.INSTANCE)
                .cache();

        // Stage two runs ApkScanTask.scanApp on each app and keeps the threat responses.
        final Observable<List<ScannerResponse>> historyResults = appSource
                .flatMap(new AppToResponseMapper(this))
                .filter(ResponseNotEmptyFilter.INSTANCE)
                .toList()
                .filter(ListNotEmptyFilter.INSTANCE)
                .cache();

        // Stage three runs the manifest check on each app and keeps anything other than
        // NIL_RESPONSE. A manifest read failure makes this stage fail, and the chain then emits
        // the empty list.
        final Observable<List<ScannerResponse>> multiEngineResults = appSource
                .map(new AppEntryScanMapper(this))
                .flatMap(new ScanDataMapper(this))
                .filter(ResponseFoundFilter.INSTANCE)
                .toList()
                .filter(NonEmptyListMapper.INSTANCE)
                .cache();

        // Each stage falls back to the next one when it fails or finds nothing.
        return scanResults
                .onErrorResumeNext(historyResults)
                .switchIfEmpty(historyResults)
                .onErrorResumeNext(multiEngineResults)
                .switchIfEmpty(multiEngineResults)
                .onErrorResumeNext(Observable.just(Collections.<ScannerResponse>emptyList()))
                .switchIfEmpty(Observable.just(Collections.<ScannerResponse>emptyList()))
                .take(1);
    }

    /**
     * Stage two of scanAllApps uses this through AppToResponseMapper.
     */
    final Observable scanEntryObservable(AppEntry entry) {
        return ApkScanTask.scanApp(buildScanRequest(entry));
    }

    /**
     * Emits at most one response. That is the first non-NIL response from ApkScanTask, or else the
     * manifest check's result, and take(1) cuts off any later item. A manifest read failure in the
     * fallback reaches the subscriber as an error.
     */
    public Observable<ScannerResponse> scanRequest(final FileScanTarget fileScanTarget) {
        // Falls back to the manifest check when the scan fails or finds nothing.
        return ApkScanTask.scanApp(fileScanTarget)
                .filter(ResponseActualFilter.INSTANCE)
                .onErrorResumeNext(scanObservable(fileScanTarget))
                .switchIfEmpty(scanObservable(fileScanTarget))
                .switchIfEmpty(Observable.just(ScannerResponse.NIL_RESPONSE))
                .take(1);
    }

    /**
     * Checks the package against the Android/Ransom vendor list only. A non-null entry time is
     * copied into lastInstalledTs; otherwise the response keeps its own value.
     */
    final ScannerResponse scanRansomwareApp(DefaultScanner scanEngine, AppEntry appEntry) {
        ScannerResponse response = scanEngine.scanPackageForVendors(
                appEntry.packageInfo,
                Collections.singletonList("Android/Ransom"),
                true
        );

        if (appEntry.size != null) {
            response.setLastInstalledTs(appEntry.size);
        }

        AppLogger.logDebug(this, "getRansomwareAppObservable",
                "scanning app: "
                        + response.getAppName() + " "
                        + response.getPackageName() + " "
                        + response.getMalwareName() + " "
                        + "vendor" + ": "
                        + response.getVendor()
        );

        return response;
    }

    /**
     * Lets AppEntryScanMapper reach the private buildScanRequest.
     */
    final FileScanTarget toScanRequest(AppEntry appEntry) {
        return buildScanRequest(appEntry);
    }

    /**
     * Lets ScanRequestProcessor reach the private scanSingle.
     */
    final ScannerResponse scanResponse(final FileScanTarget appRequest) {
        return scanSingle(appRequest);
    }

    /**
     * Lets ScanDataMapper reach the private scanObservable.
     */
    final Observable scanObservableFor(FileScanTarget appRequest) {
        return scanObservable(appRequest);
    }

    /**
     * One installed app: its ApplicationInfo, its PackageInfo and the Long from
     * PackageUtils.getLastUpdateTime.
     */
    static class AppEntry {
        private PackageInfo packageInfo;
        private ApplicationInfo appInfo;
        private Long size;

        AppEntry(ApplicationInfo info) {
            this.appInfo = info;
        }

        /**
         * ApplicationInfo is looked up again by package name only to obtain the PackageInfo. The
         * entry keeps the original ApplicationInfo from the pair as appInfo.
         */
        static AppEntry fromPair(Pair<ApplicationInfo, Long> input) {
            AppEntry entry = new AppEntry(input.first);
            entry.withPackageInfo(PackageUtils.getPackageInfo(PackageUtils.getApplicationInfo(input.first.packageName)))
                    .withSize(input.second);

            return entry;
        }

        /**
         * Attaching appInfo to packageInfo means that code given only the PackageInfo, such as
         * scanPackageForVendors, sees the same ApplicationInfo this entry holds. A null
         * PackageInfo is stored as null.
         */
        AppEntry withPackageInfo(PackageInfo value) {
            this.packageInfo = value;
            if (this.packageInfo != null) {
                this.packageInfo.applicationInfo = this.appInfo;
            }
            return this;
        }

        public AppEntry withSize(Long value) {
            this.size = value;
            return this;
        }
    }
}
