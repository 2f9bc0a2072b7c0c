/*
 * Runs a full malware scan over installed apps and storage files, then records and reports the
 * outcome. createScanObservable fills the signature cache on io threads. processIntent adds an
 * apps sub-scan and a files sub-scan that share one DefaultScanner backed by that cache. startScan
 * also starts a one-second timer whose ticks refresh the progress notification until
 * showNotification or dispose unsubscribes it. On completion, a delayed handler task starts a
 * background thread that records history and analytics, and that thread then posts
 * StopScanRunnable back to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scans.MalwareScan;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.ScanStats;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanHistoryScan extends MalwareScan {
    /**
     * Set by startScan. Both showNotification and dispose unsubscribe it, which ends the
     * per-second progress notifications.
     */
    private Subscription timerSubscription;

    public ScanHistoryScan(ScanType scanType, ScanCallback callback) {
        super(scanType, callback);
    }

    @Override
    protected Observable<Void> createScanObservable() {
        // The work runs on io threads and results arrive on the main thread. On completion,
        // TimerDoneAction tells the callback that the preparation has ended.
        return SignatureCacheManager.getInstance().getFillObservable()
                .doOnCompleted(new TimerDoneAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void startScan(Context context, Intent intent) {
        super.startScan(context,intent);
        // Observable.interval emits on RxJava's computation scheduler by default, so onTimerTick
        // runs off the caller's thread, with the first tick one second after start.
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .doOnNext(new TimerTickAction(this))
                .subscribe(LogTickAction.INSTANCE, ErrorLogAction.INSTANCE);
    }

    @Override
    protected void processIntent(Intent intent) {
        List<String> paths = DeviceSecurityUtil.getStoragePaths();
        // One DefaultScanner, fed by the shared signature cache, serves both sub-scans, so apps
        // and files are matched against the same cached entries.
        DefaultScanner emulatedDefaultScanner = new DefaultScanner(new CachedMalwareEntriesProvider(SignatureCacheManager.getInstance()));
        subScans.add(new AppsScanner(emulatedDefaultScanner));
        subScans.add(new FilesScanner(emulatedDefaultScanner,paths));
    }

    /**
     * Sums the counts for the given types and treats a missing key as 0. For example,
     * {ANALYSABLE_FILE=10, APP=4} asked for ANALYSABLE_FILE and IGNORABLE_FILE gives 10.
     */
    private int countSources(Map<MalwareSourceType,Integer> sources, MalwareSourceType... types) {
        int total = 0;
        for(MalwareSourceType t : types) {
            Integer count = sources.get(t);
            if(count != null) total += count;
        }

        return total;
    }

    @Override
    protected void onComplete() {
        final List<ScannerResponse> allResponses = getAllResponses();

        AppLogger.logInfoDebug(getClass(), "onScanEndedResolveHistoryAndStats");
        // After 500 ms, the chain ResolveHistoryRunnable, resolveHistoryAsync and
        // SaveHistoryRunnable leads to recordHistory on a fresh thread.
        handler.postDelayed(new ResolveHistoryRunnable(this, allResponses), 500L);
    }

    @Override
    protected void showNotification() {
        SubscriptionUtils.unsubscribe(timerSubscription);
        // Unless the keep-warm preference is set, the signature cache is cleared asynchronously
        // once the scan has ended.
        if (!Prefs.isKeepCacheWarm()) {
            SignatureCacheManager.getInstance().clearCacheAsync();
        }

        // cleanup
        System.gc();

        // hasPendingResults picks the notification: infections found, carrying getCountTotal, or
        // no threats.
        if (this.hasPendingResults()) {
            Notifications.showInfectionsFoundNotification(getCountTotal());
        } else {
            Notifications.showNoThreatsNotification();
        }
    }

    private void cancelSubScans() {
        // Reports onScanFailed to the callback only when one is set. This is reached from
        // findRunningSubScan when the cache fill completes.
        if(scanCallback != null) scanCallback.onScanFailed();
    }

    private void recordHistory(List<ScannerResponse> allResponses) {
        ScanStats scanHistoryRecord = new ScanStats();

        scanHistoryRecord.setStartTime(stopwatch.getStartTime());
        // A stop time of 0 or less is treated as unset, and the current wall-clock time becomes
        // the end time instead.
        if(stopwatch.getStopTime() > 0L) {
            scanHistoryRecord.setEndTime(stopwatch.getStopTime());
        } else {
            scanHistoryRecord.setEndTime(Calendar.getInstance().getTimeInMillis());
        }

        AppLogger.logInfoDebug(this, new StringBuilder().append("SCAN TIMING VALIDATION: getScanDurationSecs (calculated) = ")
                .append(getElapsedSeconds())
                .append(", elapsedTimer = ")
                .append(this.stopwatch.getElapsedTicks())
                .toString());

        scanHistoryRecord.setScanTime(getLastStopSeconds());
        scanHistoryRecord.setState(state);

        Map<MalwareSourceType, Integer> sources = getSourceCounts();
        Map<MalwareSourceType, Integer> infected = getCountsByType();

        // The files total counts analysable and ignorable files, but infected files count only
        // analysable ones. For example, 10 analysable plus 5 ignorable gives a total of 15.
        int totalFiles = countSources(sources,
                MalwareSourceType.ANALYSABLE_FILE, MalwareSourceType.IGNORABLE_FILE);
        scanHistoryRecord.setFilesTotal(totalFiles);

        int infectedFiles = countSources(infected, MalwareSourceType.ANALYSABLE_FILE);
        scanHistoryRecord.setFilesMalware(infectedFiles);

        int totalApps = countSources(sources, MalwareSourceType.APP);
        scanHistoryRecord.setAppsTotal(totalApps);

        int infectedApps = countSources(infected, MalwareSourceType.APP);
        scanHistoryRecord.setAppsMalware(infectedApps);

        ScannerApi.saveScanHistory(getScanType(),
                startTime, scanHistoryRecord, allResponses);

        // Analytics gets files and apps combined, so 15 files and 4 apps are reported as 19
        // scanned.
        Analytics.trackScan(getScanType(),
                totalFiles + totalApps, infectedFiles + infectedApps, getLastStopSeconds());
        AppLogger.logInfoDebug(this, "history record added!");
    }

    private void notifyScanResult(ScanType scanType) {
        Notifications.showScanProgressNotification(scanType,this.getSourceTotal(),
                getCountTotal(), getFlaggedCount(), getScannedCount());
    }

    /**
     * Has an empty body, so the tick value passed in by LogTickAction is dropped.
     */
    static final void logTick(Long t) {

    }

    @Override
    public void dispose() {
        super.dispose();
        SubscriptionUtils.unsubscribe(timerSubscription);
    }

    final void resolveHistoryAsync(List list) {
        // recordHistory runs on this new thread rather than the handler's, and saveHistory then
        // posts back to the handler.
        new Thread(new SaveHistoryRunnable(this, list)).start();
    }

    final void onTimerTick(Long l) {
        // The tick value is not used; each tick re-reads the scan's current counts for the
        // notification.
        notifyScanResult(scanType);
    }

    final void findRunningSubScan() {
        cancelSubScans();
    }

    final void saveHistory(List list) {
        recordHistory(list);
        // finishAndNotify is posted only after recordHistory has returned.
        handler.post(new StopScanRunnable(this));
    }
}
