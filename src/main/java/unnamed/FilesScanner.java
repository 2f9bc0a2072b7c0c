/*
 * Walks each root path and scans every walked file with the wrapped scanner, returning
 * NIL_RESPONSE for whitelisted files. Files the walker ignores still count toward progress through
 * onIgnored. start maps paths to Files, flat-maps each into walked pairs, throttles, scans on an
 * io thread and handles responses on the main thread. resetProgress loads the previous run's
 * processed count to scale progress, and saveProgress stores this run's count at the end. Both
 * constructors show the issues notification on first boot if storage permission is not granted.
 */
package unnamed;

import android.util.Pair;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.base.AbstractScanner;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilesScanner extends BaseScanner {
    /**
     * Previous run's processed count; -1 switches updateProgress to step mode.
     */
    private int lastFilesScanned;
    final List<String> rootPaths;

    static {
        // Turns off the "FilesScanner Ignores" tag, so the per-file messages from onIgnored are
        // not logged.
        AppLogger.setLoggingEnabled("FilesScanner Ignores", false);
    }

    /**
     * Uses the pair's second element, sets it as the current path and posts status 2. Whitelisted
     * files and any exception both yield NIL_RESPONSE.
     */
    private ScannerResponse scanFilePair(Pair<File, File> pair) {
        Object result;
        try {
            File file = (File)pair.second;
            this.currentPath = file.getAbsolutePath();
            this.listener.onStatus(new FilesStatus(2));
            if (ScannerApi.isFileWhitelisted((File)pair.second)) {
                result = ScannerResponse.NIL_RESPONSE;
            } else {
                result = this.scanner.scanFile(file);
            }
        } catch (Exception error) {
            result = ScannerResponse.NIL_RESPONSE;
        }

        return (ScannerResponse)result;
    }

    public FilesScanner(List<String> rootPaths) {
        AppLogger.logInfoDebug(this, "Files scanner has been created with " + rootPaths.size() + " root paths");
        this.rootPaths = rootPaths;
        if(HydraApp.isFirstBoot() && !PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE)) {
            Notifications.showIssuesNotification();
        }

    }

    public FilesScanner(AbstractScanner scanner, List<String> rootPaths) {
        super(scanner);
        this.rootPaths = rootPaths;
        if(HydraApp.isFirstBoot() && !PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE)) {
            Notifications.showIssuesNotification();
        }

    }

    /**
     * Adds the analysable and ignorable counters, treating a missing one as absent. For example,
     * 30 and 10 give 40, and 30 with no ignorable entry gives 30. If both are missing the result
     * is -1.
     */
    private int getProcessedCount() {
        Integer count = (Integer)this.sourceCounts.get(MalwareSourceType.ANALYSABLE_FILE);
        if(count == null) {
            count = (Integer)this.sourceCounts.get(MalwareSourceType.IGNORABLE_FILE);
        } else {
            Integer ignoredCount = (Integer)this.sourceCounts.get(MalwareSourceType.IGNORABLE_FILE);
            if(ignoredCount != null) {
                count = Integer.valueOf(count.intValue() + ignoredCount.intValue());
            }
        }

        if(count == null) {
            count = Integer.valueOf(-1);
        }

        return count.intValue();
    }

    Observable<Pair<File, File>> walkFiles(File root) {
        // The listener routes each file the walker ignores to onIgnored.
        return FileWalker.scan(root, new IgnoredFileListener(this));
    }

    @Override
    public void start() {
        this.resetProgress();
        this.listener.onStatus(new FilesStatus(1));
        this.subscription = Observable.from(this.rootPaths)
                .map(PathToFileFunc.INSTANCE)
                .flatMap(new FunctionWrapper(new WalkFilesFunc(this)))
                .doOnNext(new PairScannedAction(this))
                .map(new ScanPairFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    public void onResponse(ScannerResponse response) {
                        // Every response is counted, including NIL_RESPONSE for whitelisted or
                        // failed files.
                        ScanCounter.increment(FilesScanner.this.sourceCounts, MalwareSourceType.ANALYSABLE_FILE);
                        FilesScanner.this.updateProgress();
                        if (ScannerResponse.isThreatResponse(response)) {
                            AppLogger.logInfoDebug(FilesScanner.class, "malware found: " + response.getPath());
                            FilesScanner.this.responses.add(response);
                            FilesScanner.this.updateCategory(response);
                            FilesScanner.this.listener.onStatus(new FilesScanner.FilesStatus(3));
                        }

                    }

                    @Override
                    public void onNext(Object value) {
                        this.onResponse((ScannerResponse)value);
                    }

                    @Override
                    public void reportError(Throwable error) {
                        // Logs timing averages, sets progress to full and saves the processed
                        // count, then posts status 4.
                        super.reportError(error);
                        FilesScanner.this.scanner.logTimingAverages();
                        FilesScanner.this.saveProgress();
                        FilesScanner.this.listener.onStatus(new FilesStatus(4));
                    }
                });
    }

    @Override
    protected long getDelay() {
        return 17L;
    }

    /**
     * Called from the walker, so ignored files also advance progress and move the current path.
     */
    final void onIgnored(File file) {
        AppLogger.logVerboseMessage("FilesScanner Ignores", "Ignored " + file.getAbsolutePath());
        ScanCounter.increment(this.sourceCounts, MalwareSourceType.IGNORABLE_FILE);
        this.updateProgress();
        this.currentPath = file.getAbsolutePath();
        this.listener.onStatus(new FilesStatus(2));
    }

    @Override
    public Map<MalwareSourceType, Integer> getCounts() {
        return new HashMap<MalwareSourceType, Integer>(1) {
            {
                this.put(MalwareSourceType.ANALYSABLE_FILE, Integer.valueOf(FilesScanner.this.getResponses().size()));
            }
        };
    }

    void resetProgress() {
        this.progress = 0;
        this.lastFilesScanned = Prefs.getIntByRes(R.string.pref_key_last_scan_files_scanned);
    }

    final void onPairScanned(Pair pair) {
        this.throttle();
    }

    final ScannerResponse scanPair(Pair pair) {
        return this.scanFilePair(pair);
    }

    /**
     * Has two modes. With lastFilesScanned == -1, progress rises by 1 on each call that sees an
     * even processed count, up to 1000. Otherwise progress is processed × 1000 / last × 0.95. For
     * example, last=2000 and processed=1000 gives a ratio of 500 and progress 475. Once the ratio
     * reaches 1000, progress stays unchanged.
     */
    void updateProgress() {
        int processedCount = this.getProcessedCount();
        if (this.lastFilesScanned == -1) {
            if (this.progress < this.maxProgress && processedCount % 2 == 0) {
                ++this.progress;
            }
        } else {
            float ratio = (float) processedCount *
                    ((float) this.maxProgress / (float) this.lastFilesScanned);
            if (ratio < (float) this.maxProgress) {
                this.progress = (int) (ratio * 0.95);
            }
        }
    }

    /**
     * Sets progress to the maximum and stores the combined processed count, which becomes the next
     * run's lastFilesScanned.
     */
    void saveProgress() {
        this.progress = this.maxProgress;
        Prefs.putValue(R.string.pref_key_last_scan_files_scanned, this.getProcessedCount());
    }

    public class FilesStatus extends BaseScanner.ScanStatus {
        public FilesStatus(int code) {
            super(code);
        }
    }
}
