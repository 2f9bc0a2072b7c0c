/*
 * Scans files reported by FileObserverManager and publishes each (event, ScannerResponse) pair.
 * The constructor wires a pipeline on the io scheduler from file events through file filtering to
 * scanFile, whose results are pushed into resultSubject. observeResults gives a per-tag view of
 * that subject, and setUseCache swaps the scanner used for later files.
 */
package unnamed;

import android.util.Pair;

import java.io.File;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ScanCoordinator
{
    /**
     * Hot subject: subscribers see only results produced after they subscribe.
     */
    private PublishSubject<Pair<FileObserverManager.Event, ScannerResponse>> resultSubject;
    /**
     * Read on every scan, so a swap by setUseCache affects the next file the pipeline handles.
     */
    private PackageMalwareScanner fileScanner;
    
    private ScanCoordinator() {
        this.resultSubject = PublishSubject.create();
        this.fileScanner = new PackageMalwareScanner();
        // Each event becomes an (event, File) pair. Only files accepted by
        // SignatureHelper.isInstallableFile are kept, and those are scanned.
        FileObserverManager.getInstance().observeEvents().observeOn(Schedulers.io()).map(EventToPairMapper.INSTANCE).filter(PairFileFilter.INSTANCE).map(new ScanPairMapper(this)).subscribe((Observer)this.resultSubject);
    }
    
    static final Pair eventToPair(final FileObserverManager.Event event) {
        return Pair.create(event, new File(event.path));
    }
    
    public static ScanCoordinator getInstance() {
        return InstanceHolder.instance;
    }
    
    /**
     * Keeps only files that SignatureHelper.isInstallableFile accepts.
     */
    static final Boolean isExistingFile(final Pair pair) {
        return SignatureHelper.isInstallableFile((File)pair.second);
    }
    
    static final Boolean matchesTag(final String tag, final Pair pair) {
        return ((FileObserverManager.Event)pair.first).tag.equals(tag);
    }
    
    /**
     * A scan exception is logged and turned into a null response instead of an Rx error, so one
     * bad file does not terminate the pipeline's subscription.
     */
    private Pair<FileObserverManager.Event, ScannerResponse> scanFile(final Pair<FileObserverManager.Event, File> pair) {
        ScannerResponse response;
        try {
            response = this.fileScanner.scanFile(pair.second);
        }
        catch (Exception ex) {
            AppLogger.logException(ScanCoordinator.class, ex);
            response = null;
        }
        return Pair.create(pair.first, response);
    }
    
    /**
     * Each call returns a new filtered view; tags are compared with equals, so matching is
     * case-sensitive.
     */
    public Observable<Pair<FileObserverManager.Event, ScannerResponse>> observeResults(final String tag) {
        return this.resultSubject.filter(new TagPairFilter(tag));
    }
    
    public void setUseCache(final boolean b) {
        // true builds the scanner on a provider backed by SignatureCacheManager's singleton; false
        // builds it on the signature store from ScannerApi.
        this.fileScanner = new PackageMalwareScanner(b ? new CachedMalwareEntriesProvider(SignatureCacheManager.getInstance()) : new StoreSignatureProvider(ScannerApi.getSignatureStore()));
    }
    
    final Pair scanFilePair(final Pair pair) {
        return this.scanFile(pair);
    }
    
    public PublishSubject<Pair<FileObserverManager.Event, ScannerResponse>> getResultSubject() {
        return this.resultSubject;
    }
    
    /**
     * Created on first access to this holder, so the pipeline subscription starts with the first
     * getInstance call.
     */
    static class InstanceHolder
    {
        static ScanCoordinator instance;
        
        static {
            InstanceHolder.instance = new ScanCoordinator();
        }
    }
}
