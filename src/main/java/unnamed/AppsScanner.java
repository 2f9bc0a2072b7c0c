/*
 * Scans the installed app packages one at a time on an io thread and handles each response on the
 * main thread. The list is loaded once on subscription and its size is posted as the total. Each
 * package is then wrapped with an unchecked response, the list is sorted newest update first,
 * excluded package names are dropped, and each remaining app is scanned. If the dev-mode flag is
 * on and the session turns off scanning installed apps, status 4 is posted and nothing is
 * subscribed. The order of doOnNext before the scans makes sure totalApps is set before
 * updateProgress divides by it.
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.base.AbstractScanner;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppsScanner extends BaseScanner {
    /**
     * Set from the size of the loaded list, which includes packages the exclusion filter later
     * drops.
     */
    private int totalApps;

    /**
     * Sorts in descending install time. For example, first=200 and second=100 gives -1, so first
     * comes first; equal times give 0.
     */
    static final int compareByLastUpdate(ScanInfo first, ScanInfo second) {
        long secondTime = second.getInstallTime();
        long firstTime = first.getInstallTime();
        return secondTime < firstTime?-1:(secondTime == firstTime?0:1);
    }

    /**
     * Keeps a package unless PackageUtils lists its name as excluded.
     */
    static final Boolean isNotIgnored(ScanInfo item) {
        return Boolean.valueOf(!PackageUtils.isExcludedPackage(item.getPackageInfo().packageName));
    }

    /**
     * Identity cast so that flatMapIterable can emit the list's elements one at a time.
     */
    static final Iterable asIterable(List list) {
        return list;
    }

    /**
     * When ScanMethods says to continue, runs a full scan and pauses 20 ms; otherwise it reuses
     * the item's stored response and pauses 100 ms. A non-null result is marked whitelisted
     * exactly when it is not a threat, and threats also get the package hash. A Throwable is
     * logged and leaves result at whatever was assigned before the throw, so the method may return
     * null.
     */
    private ScannerResponse scanApp2(ScanInfo item) {
        PackageInfo info = item.getPackageInfo();
        Object result = null;

        ScannerResponse response;
        try {
            this.currentPath = info.packageName;
            this.listener.onStatus(new AppStatus(2));
            AppLogger.logWarn("MbScanner | Deep Logging", "AppsScanner", "scanApp(" + info + ")");
            if (ScanMethods.checkIfAppWasAlreadyScanned(item).getShouldContinue()) {
                result = this.scanner.scan(item, true, false);
                AlertHelper.pause(20L);
            } else {
                result = item.getScannerResponse();
                AlertHelper.pause(100L);
            }

            ScannerResponse scanned = (ScannerResponse)result;
            if(scanned != null) {
                scanned.setWhitelisted(!scanned.isThreat());
                if(scanned.isThreat()) {
                    scanned.setPackageHash(PackageUtils.getPackageHash(info.packageName));
                }
            }
        } catch (Throwable error) {
            AppLogger.logError(this, "scan app failed with exception: ", error.getMessage(), error);
        }

        // Counted for every attempted app, even a failed one, so progress still advances.
        ScanCounter.increment(this.sourceCounts, MalwareSourceType.APP);
        response = (ScannerResponse)result;
        if(response != null) {
            AppLogger.logInfoDebug(this, "Number of apps scanned: " + this.sourceCounts.get(MalwareSourceType.APP) + " " + info.packageName);
        }

        return response;
    }

    /**
     * Wraps each package with a response built by forPackageChecked(info, false) and copies
     * lastUpdateTime into the install time. It then sorts the list in place with
     * LastUpdateComparator.
     */
    private List<ScanInfo> wrapAndSort(List<PackageInfo> packages) {
        List items = new ArrayList();
        Iterator iterator = packages.iterator();

        while (iterator.hasNext()) {
            PackageInfo info = (PackageInfo) iterator.next();
            ScanInfo item = new ScanInfo(info, ScannerResponse.forPackageChecked(info, false));
            item.setInstallTime(info.lastUpdateTime);
            items.add(item);
        }

        Collections.sort(items, LastUpdateComparator.INSTANCE);
        return items;
    }

    /**
     * Maps the APP counter onto 0..1000. For 40 apps the ratio is 25, so 10 scanned gives 250.
     * Excluded packages are never counted, so the counter can stop short of totalApps.
     */
    private void updateProgress() {
        float ratio = 1000.0F / (float)this.totalApps;
        this.progress = (int)((float)((Integer)this.sourceCounts.get(MalwareSourceType.APP)).intValue() * ratio);
    }

    /**
     * Posts status 5 with the package count in its count field.
     */
    private void initTotal(List<PackageInfo> packages) {
        this.totalApps = packages.size();
        AppStatus status = new AppStatus(5);
        status.setCount(this.totalApps);
        this.listener.onStatus(status);
    }

    public AppsScanner() {
    }

    public AppsScanner(AbstractScanner scanner) {
        super(scanner);
    }

    @Override
    public void start() {
        this.listener.onStatus(new AppStatus(1));
        if(DevModeHelper.isDevModeAndHelpUsEnabled() && !HydraApp.getSession().isScanInstalledApps()) {
            this.listener.onStatus(new AppStatus(4));
        } else {
            this.progress = 0;
            // fromCallable defers loading the packages until subscription, which runs on the io
            // scheduler.
            this.subscription = Observable.fromCallable(InstalledAppsFunc.INSTANCE)
                    .doOnNext(new AppsLoadedAction(this))
                    .map(new WrapAppsFunc(this))
                    .flatMapIterable(AsIterableFunc.INSTANCE)
                    .filter(NotIgnoredFilterFunc.INSTANCE)
                    .map(new ScanAppFunc(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber() {
                        // Updates progress for every response, whether or not it is a threat.
                        public void onResponse(ScannerResponse response) {
                            AppsScanner.this.updateProgress();
                            if (ScannerResponse.isThreatResponse(response)) {
                                AppLogger.logInfoDebug(FilesScanner.class, "malware found: " + response.getPath());
                                AppsScanner.this.responses.add(response);
                                AppsScanner.this.updateCategory(response);
                                AppsScanner.this.listener.onStatus(new AppsScanner.AppStatus(3));
                            }

                        }

                        @Override
                        public void onNext(Object value) {
                            this.onResponse((ScannerResponse) value);
                        }

                        @Override
                        public void reportError(Throwable error) {
                            super.reportError(error);
                            AppsScanner.this.progress = AppsScanner.this.maxProgress;
                            AppsScanner.this.scanner.logTimingAverages();
                            AppsScanner.this.listener.onStatus(new AppStatus(4));
                        }
                    });
        }
    }

    @Override
    protected long getDelay() {
        return 15L;
    }

    final List wrapApps(List<PackageInfo> packages) {
        return this.wrapAndSort(packages);
    }

    final ScannerResponse checkApp(ScanInfo item) {
        return this.scanApp2(item);
    }

    /**
     * Reports the number of collected threat responses under APP, not the number of apps scanned,
     * which sourceCounts holds.
     */
    @Override
    public Map<MalwareSourceType, Integer> getCounts() {
        return new HashMap<MalwareSourceType, Integer>(1) {
            {
                this.put(MalwareSourceType.APP, Integer.valueOf(AppsScanner.this.getResponses().size()));
            }
        };
    }

    final void onAppsLoaded(List<PackageInfo> packages) {
        this.initTotal(packages);
    }

    /**
     * Status that also carries a count; initTotal sets it with code 5.
     */
    public class AppStatus extends BaseScanner.ScanStatus {
        private int count;

        public AppStatus(int code) {
            super(code);
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
