/*
 * Scans every APK found under the root paths and reports progress and threats to the listener.
 * start builds one Rx chain: each path becomes a File and is expanded into walked (File, File)
 * pairs through the inherited walkFiles. Each pair is throttled, kept only if the classifier picks
 * the APK scan method, turned into a FileScanTarget and scanned, all on a new thread. Each
 * response is then handled on the main thread against the shared counters, progress, responses and
 * category of the base classes. The listener is used without a null check, so setListener must be
 * called before start.
 */
package unnamed;

import android.util.Pair;

import java.io.File;
import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scanners.ScanAs;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnalysableFilesScanner extends FilesScanner {
    /**
     * Used only by isApk to choose the scan method for each walked file.
     */
    private DefaultScanner fileClassifier = new DefaultScanner();

    /**
     * Builds the target from the absolute path of the pair's second element, the walked file.
     */
    static final FileScanTarget toScanTarget(Pair pair) {
        return FileScanTarget.fromPackageName(((File)pair.second).getAbsolutePath());
    }

    /**
     * Sets currentPath and posts status 2, then blocks on the first item of the app scan. Any
     * exception becomes NIL_RESPONSE, including the one RxJava's blocking first() throws on an
     * empty stream. The finally block logs the elapsed time on both success and failure.
     */
    private ScannerResponse scanFile(FileScanTarget target) {
        long startTime = System.currentTimeMillis();

        ScannerResponse response;
        try {
            this.currentPath = target.getApkPath();
            this.listener.onStatus(new BaseScanner.ScanStatus(2));
            response = (ScannerResponse)ApkScanTask.scanApp(target).toBlocking().first();
        } catch (Exception error) {
            response = ScannerResponse.NIL_RESPONSE;
        } finally {
            AppLogger.logInfoDebug(this, "Completed for file: " + this.currentPath + " in " + (System.currentTimeMillis() - startTime) + " ms");
        }

        return response;
    }

    public AnalysableFilesScanner(List<String> rootPaths) {
        super(rootPaths);
    }

    /**
     * Package-level bridge that lets ScanTargetFunc reach the private scanFile.
     */
    final ScannerResponse scanTarget(FileScanTarget target) {
        return this.scanFile(target);
    }

    @Override
    public void start() {
        // Loads the previous run's file count, which updateProgress uses to scale progress, so it
        // must run before any response arrives.
        this.resetProgress();
        this.listener.onStatus(new FilesStatus(1));
        // throttle runs in doOnNext before the APK filter, so every walked file pauses the walk,
        // not just the APKs.
        this.subscription = Observable.from(this.rootPaths)
                .map(AnalysablePathToFileFunc.INSTANCE)
                .flatMap(new FunctionWrapper(new ScanFileFunc(this)))
                .doOnNext(new FileScannedAction(this))
                .filter(new IsApkFunc(this)).map(ToScanTargetFunc.INSTANCE)
                .map(new ScanTargetFunc(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    // Each response is counted as one analysable file before progress is
                    // recomputed. Only threat responses are stored and raise the category.
                    public void onResponse(ScannerResponse response) {
                        ScanCounter.increment(AnalysableFilesScanner.this.sourceCounts, MalwareSourceType.ANALYSABLE_FILE);
                        AnalysableFilesScanner.this.updateProgress();
                        if (ScannerResponse.isThreatResponse(response)) {
                            AppLogger.logInfoDebug(AnalysableFilesScanner.class, "malware found: " + response.getPath());
                            AnalysableFilesScanner.this.responses.add(response);
                            AnalysableFilesScanner.this.updateCategory(response);
                            AnalysableFilesScanner.this.listener.onStatus(AnalysableFilesScanner.this.new FilesStatus(3));
                        }

                    }

                    @Override
                    public void onNext(Object value) {
                        this.onResponse((ScannerResponse)value);
                    }

                    @Override
                    public void reportError(Throwable error) {
                        super.reportError(error);
                        AnalysableFilesScanner.this.saveProgress();
                        AnalysableFilesScanner.this.listener.onStatus(AnalysableFilesScanner.this.new FilesStatus(4));
                    }
                });
    }

    /**
     * True only when the classifier returns ScanAs.APK for the pair's second element.
     */
    final Boolean isApk(Pair pair) {
        return Boolean.valueOf(this.fileClassifier.findScanMethodForFile2((File)pair.second) == ScanAs.APK);
    }

    /**
     * Called for every walked pair, before filtering, so only the pause applies here.
     */
    final void onFileScanned(Pair pair) {
        this.throttle();
    }

}
