/*
 * Holds in-memory copies of malware signatures and observed entries and serves scanner lookups
 * from them. List caches keep whole signatures that are streamed in full, set caches keep only
 * keys that are tested before one store lookup, and one ObserverSetCache holds observed entries.
 * Lookups refresh a cache lazily when it is stale or empty, fillCacheAsync refreshes all of them
 * through a shared observable, and clearCache empties the signature caches and re-arms that fill.
 * The fillPending flag links clear and fill, so a clear during a fill stops it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignatureCacheManager
{
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static SignatureCacheManager instance = null;
    /**
     * True means the next fill should run: fillCacheInternal takes it with compareAndSet, and
     * onClearCache sets it back to true, which also stops a fill in progress.
     */
    private AtomicBoolean fillPending;
    /**
     * Subscribers that overlap share one fillCacheInternal run while it is in flight; a later
     * subscription runs it again, which returns at once unless a clear has re-armed fillPending.
     */
    private final Observable<Void> fillObservable;
    /**
     * Keyed by type; the keys are fixed in the constructor, and getSignatureList throws for any
     * type absent here.
     */
    private final Map<MalwareSignatureType, SignatureListCache> listCaches;
    /**
     * The set holds keys only; on a key hit, the full signature is fetched from the store.
     */
    private final Map<MalwareSignatureType, SignatureSetCache> setCaches;
    private final ObserverSetCache observedCache;

    private SignatureCacheManager() {
        this(ScannerApi.getSignatureStore(), ScannerApi.getScannerInstance());
    }

    /**
     * Every cache starts stale and empty and fillPending starts true, so the first fill or lookup
     * loads from the store.
     */
    public SignatureCacheManager(final SignatureStore signatureStore, final ScanCacheStore scanCacheStore) {
        this.fillPending = new AtomicBoolean(true);
        this.listCaches = Collections.synchronizedMap(new HashMap<MalwareSignatureType, SignatureListCache>());
        this.setCaches = Collections.synchronizedMap(new HashMap<MalwareSignatureType, SignatureSetCache>());
        this.listCaches.put(MalwareSignatureType.PNAME, new SignatureListCache(signatureStore, MalwareSignatureType.PNAME) {
            @Override
            public void refresh() {
                synchronized (this.signatures) {
                    this.signatures.clear();
                    this.signatures.addAll(this.getMatchingSignatures());
                    this.stale = false;
                }
            }
        });
        this.listCaches.put(MalwareSignatureType.COMPONENT, new SignatureListCache(signatureStore, MalwareSignatureType.COMPONENT) {
            @Override
            public void refresh() {
                synchronized (this.signatures) {
                    this.signatures.clear();
                    // prepare is called on each signature during refresh, so every signature in
                    // this list is already prepared when streamSignatures emits it.
                    for (final MalwareSignature malwareSignature : this.getMatchingSignatures()) {
                        final MalwareSignature.ComponentSignature componentSignature = (MalwareSignature.ComponentSignature) malwareSignature;
                        componentSignature.prepare();
                        this.signatures.add(componentSignature);
                    }
                    // Component signatures are kept in sorted order.
                    Collections.sort(this.signatures);
                    this.stale = false;
                }
            }
        });
        this.listCaches.put(MalwareSignatureType.POLY, new SignatureListCache(signatureStore, MalwareSignatureType.POLY) {
            @Override
            public void refresh() {
                synchronized (this.signatures) {
                    this.signatures.clear();
                    for (final MalwareSignature malwareSignature : this.getMatchingSignatures()) {
                        // Prepared like component signatures but left in store order.
                        final MalwareSignature.PolySignature polySignature = (MalwareSignature.PolySignature) malwareSignature;
                        polySignature.prepare();
                        this.signatures.add(polySignature);
                    }
                    this.stale = false;
                }
            }
        });
        this.listCaches.put(MalwareSignatureType.DEEP_BYTE, new SignatureListCache(signatureStore, MalwareSignatureType.DEEP_BYTE) {
            @Override
            public void refresh() {
                synchronized (this.signatures) {
                    this.signatures.clear();
                    for (final MalwareSignature malwareSignature : this.getMatchingSignatures()) {
                        // DEEP_BYTE signatures are also prepared at load time and kept unsorted.
                        final MalwareSignature.DeepByteSignature deepByteSignature = (MalwareSignature.DeepByteSignature) malwareSignature;
                        deepByteSignature.prepare();
                        this.signatures.add(deepByteSignature);
                    }
                    this.stale = false;
                }
            }
        });
        // DEEP_STRING uses the base refresh: matching signatures are copied without preparation.
        this.listCaches.put(MalwareSignatureType.DEEP_STRING, new SignatureListCache(signatureStore, MalwareSignatureType.DEEP_STRING));
        // Set caches for the four types looked up by exact key through the get*Signature methods.
        this.setCaches.put(MalwareSignatureType.HASH, new SignatureSetCache(signatureStore, MalwareSignatureType.HASH));
        this.setCaches.put(MalwareSignatureType.DIGICERT, new SignatureSetCache(signatureStore, MalwareSignatureType.DIGICERT));
        this.setCaches.put(MalwareSignatureType.DEEP_E, new SignatureSetCache(signatureStore, MalwareSignatureType.DEEP_E));
        this.setCaches.put(MalwareSignatureType.DEEP_HASH, new SignatureSetCache(signatureStore, MalwareSignatureType.DEEP_HASH));
        this.observedCache = new ObserverSetCache(scanCacheStore, signatureStore);
        this.fillObservable = Observable.fromCallable(new FillCacheCallable(this)).share();
    }

    /**
     * Synchronizes on the class so that simultaneous first calls build one instance; the default
     * constructor takes the store and scanner from ScannerApi.
     */
    public static SignatureCacheManager getInstance() {
        synchronized (SignatureCacheManager.class) {
            if (SignatureCacheManager.instance == null) {
                SignatureCacheManager.instance = new SignatureCacheManager();
            }
            return SignatureCacheManager.instance;
        }
    }

    /**
     * Case-insensitive comparison; e.g. "Foo" matches an entry whose value is "foo".
     */
    static final Boolean matchesName(final String str, final SortableEntry sortableEntry) {
        return str.equalsIgnoreCase(sortableEntry.getValue());
    }

    /**
     * Lazy refresh: a stale or empty cache is reloaded before its live synchronized list is
     * returned, so a type with no signatures in the store is queried again on every call.
     */
    private List<MalwareSignature> getSignatureList(final MalwareSignatureType malwareSignatureType) {
        final SignatureListCache signatureListCache = this.listCaches.get(malwareSignatureType);
        if (signatureListCache != null) {
            if (signatureListCache.stale || signatureListCache.isEmpty()) {
                signatureListCache.refresh();
            }
            return signatureListCache.getSignatures();
        }
        // Only types registered in the list map are served; e.g. HASH lives in the set map and
        // throws here.
        throw new RuntimeException(String.format("No list found for: %s. You may try using getMapCacheFor.", malwareSignatureType));
    }

    /**
     * Returns the live key set after the same stale-or-empty refresh rule; e.g. PNAME is a list
     * type and throws here.
     */
    private Set<String> getSignatureNames(final MalwareSignatureType malwareSignatureType) {
        final SignatureSetCache signatureSetCache = this.setCaches.get(malwareSignatureType);
        if (signatureSetCache != null) {
            if (signatureSetCache.stale || signatureSetCache.isEmpty()) {
                signatureSetCache.refresh();
            }
            return signatureSetCache.getNames();
        }
        throw new RuntimeException("No map found for: " + malwareSignatureType + ". You may try using getListCacheFor.");
    }

    private void addToObservedSet(final SortableEntry sortableEntry) {
        this.observedCache.addItem(sortableEntry);
    }

    /**
     * Same refresh rule for observed entries; the returned set is the cache's own synchronized
     * set.
     */
    private Set<SortableEntry> getObservedItems() {
        if (this.observedCache.stale || this.observedCache.isEmpty()) {
            this.observedCache.refresh();
        }
        return this.observedCache.getItems();
    }

    private void refreshObserved() {
        this.observedCache.refresh();
    }

    /**
     * Only sets flags; contents stay in place until each cache is next read or refreshed.
     */
    private void markAllStale() {
        final Iterator<SignatureListCache> iterator = this.listCaches.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().stale = true;
        }
        final Iterator<SignatureSetCache> iterator2 = this.setCaches.values().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().stale = true;
        }
        this.observedCache.stale = true;
    }

    /**
     * Checks list caches, then set caches, then the observed cache, and returns true at the first
     * stale one.
     */
    private boolean hasStaleCaches() {
        final Iterator<SignatureListCache> iterator = this.listCaches.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().stale) {
                return true;
            }
        }
        final Iterator<SignatureSetCache> iterator2 = this.setCaches.values().iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().stale) {
                return true;
            }
        }
        return this.observedCache.stale;
    }

    /**
     * Reloads every cache from the store at once, on the caller's thread, whatever the stale flags
     * say.
     */
    private void refreshCaches() {
        final Iterator<SignatureListCache> iterator = this.listCaches.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().refresh();
        }
        final Iterator<SignatureSetCache> iterator2 = this.setCaches.values().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().refresh();
        }
        this.observedCache.refresh();
    }

    /**
     * Two-step lookup: a key missing from the cached set returns null without a store query; a key
     * present is fetched from the store. The DEEP_HASH, DIGICERT and DEEP_E getters follow the
     * same steps.
     */
    MalwareSignature getHashSignature(final String s) {
        MalwareSignature malwareSignature = null;
        if (this.getSignatureNames(MalwareSignatureType.HASH).contains(s)) {
            malwareSignature = this.setCaches.get(MalwareSignatureType.HASH).getSignatureByName(s);
        }
        return malwareSignature;
    }

    /**
     * Cold observable: each subscription streams the current list for the type through
     * streamSignatures, refreshing it first when needed.
     */
    public Observable<MalwareSignature> observeSignatures(final MalwareSignatureType malwareSignatureType) {
        return Observable.create(new TypedCacheSubscriber(this, malwareSignatureType));
    }

    public void addObservedItem(final SortableEntry sortableEntry) {
        this.addToObservedSet(sortableEntry);
    }

    /**
     * Runs onClearCache on the given scheduler; the outcome is only logged through
     * CacheCompleteAction or CacheErrorHandler, and the caller is not told when it finishes.
     */
    public void clearCache(final Scheduler scheduler) {
        AppLogger.logInfoDebug(this, "clearCache called");
        Completable.fromAction(new ClearCacheAction(this)).subscribeOn(scheduler).subscribe(new CacheCompleteAction(this), new CacheErrorHandler(this));
    }

    /**
     * Every failure, including a refresh error, goes to subscriber.onError instead of being thrown.
     */
    final void streamObservedItems(final Subscriber subscriber) {
        try {
            final Set<SortableEntry> observedItems = this.getObservedItems();
            // The set is locked while emitting so addItem or refresh on another thread cannot
            // change it during iteration; subscriber onNext calls run while this lock is held.
            synchronized (observedItems) {
                final Iterator<SortableEntry> iterator = observedItems.iterator();
                while (iterator.hasNext()) {
                    subscriber.onNext(iterator.next());
                }
            }
            subscriber.onCompleted();
        }
        catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

    public void clearCacheAsync() {
        this.clearCache(Schedulers.io());
    }

    final void logError(final Throwable t) {
        AppLogger.logException(this, t);
    }

    /**
     * Errors, including the unknown-type exception from getSignatureList, go to subscriber.onError
     * instead of being thrown.
     */
    final void streamSignatures(final MalwareSignatureType malwareSignatureType, final Subscriber subscriber) {
        try {
            final List<MalwareSignature> signatureList = this.getSignatureList(malwareSignatureType);
            // The list stays locked during emission, so a subscriber that blocks in onNext also
            // blocks refresh of this type.
            synchronized (signatureList) {
                final Iterator<MalwareSignature> iterator = signatureList.iterator();
                while (iterator.hasNext()) {
                    subscriber.onNext(iterator.next());
                }
            }
            subscriber.onCompleted();
        }
        catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

    /**
     * Same two-step lookup as getHashSignature, against the DEEP_HASH key set.
     */
    MalwareSignature getDeepHashSignature(final String s) {
        MalwareSignature malwareSignature = null;
        if (this.getSignatureNames(MalwareSignatureType.DEEP_HASH).contains(s)) {
            malwareSignature = this.setCaches.get(MalwareSignatureType.DEEP_HASH).getSignatureByName(s);
        }
        return malwareSignature;
    }

    public void markStale() {
        this.markAllStale();
    }

    /**
     * Uses SortableEntry equality; the observed set may be refreshed first.
     */
    public boolean containsObservedItem(final SortableEntry sortableEntry) {
        return this.getObservedItems().contains(sortableEntry);
    }

    /**
     * Same two-step lookup against the DIGICERT key set.
     */
    MalwareSignature getDigicertSignature(final String s) {
        MalwareSignature malwareSignature = null;
        if (this.getSignatureNames(MalwareSignatureType.DIGICERT).contains(s)) {
            malwareSignature = this.setCaches.get(MalwareSignatureType.DIGICERT).getSignatureByName(s);
        }
        return malwareSignature;
    }

    public boolean isStale() {
        return this.hasStaleCaches();
    }

    /**
     * Cold: each subscriber gets its own pass over the observed set through CacheQueryOnSubscribe.
     */
    public Observable<SortableEntry> observeObservedItems() {
        return Observable.create(new CacheQueryOnSubscribe(this));
    }

    /**
     * Same two-step lookup against the DEEP_E key set.
     */
    MalwareSignature getDeepESignature(final String s) {
        MalwareSignature malwareSignature = null;
        if (this.getSignatureNames(MalwareSignatureType.DEEP_E).contains(s)) {
            malwareSignature = this.setCaches.get(MalwareSignatureType.DEEP_E).getSignatureByName(s);
        }
        return malwareSignature;
    }

    public boolean hasMatchingItem(final String s) {
        // Blocks the calling thread: it streams every observed entry, keeps those whose value
        // equals s ignoring case, and returns true when at least one passes; toBlocking rethrows a
        // stream error to the caller.
        return !(Boolean) this.observeObservedItems().filter(new NameMatcher(s)).isEmpty().toBlocking().first();
    }

    public void refreshObservedItems() {
        this.refreshObserved();
    }

    public void refreshAll() {
        this.refreshCaches();
    }

    /**
     * Logs, then returns the shared observable; nothing is filled until it is subscribed.
     */
    public Observable<Void> getFillObservable() {
        AppLogger.logInfoDebug(this, "fillCache called");
        return this.fillObservable;
    }

    public void fillCacheAsync() {
        // The fill runs on the io scheduler and the callback on the main thread; a null argument
        // is logged as completion and any other as a failure, and the subscriber then
        // unsubscribes.
        this.getFillObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<Void>() {
            @Override
            public void reportError(final Throwable t) {
                if (t != null) {
                    AppLogger.logThrowable(t);
                }
                else {
                    AppLogger.logInfoDebug(this, "forceFillCache completed");
                }
                this.unsubscribe();
            }
        });
    }

    final void onClearCacheCompleted() {
        AppLogger.logInfoDebug(this, "clearCache completed");
    }

    final void onClearCache() {
        // The fill is re-armed first, so a fill already looping sees the flag and stops before the
        // next cache, and the next fill runs in full.
        this.fillPending.set(true);
        // fillCacheInternal holds this same map lock during its loop, so the clear waits until
        // that loop finishes or stops at the flag just set.
        synchronized (this.listCaches) {
            final Iterator<SignatureListCache> iterator = this.listCaches.values().iterator();
            while (iterator.hasNext()) {
                // Only contents are cleared and stale flags are left alone; the next lookup
                // refreshes because the cache is empty. The observed cache is not emptied here.
                iterator.next().getSignatures().clear();
            }
        }
        synchronized (this.setCaches) {
            final Iterator<SignatureSetCache> iterator2 = this.setCaches.values().iterator();
            while (iterator2.hasNext()) {
                iterator2.next().getNames().clear();
            }
        }
    }

    final Void fillCacheInternal() throws Exception {
        // compareAndSet lets one fill run per arming; a second call with no clear in between
        // returns null at once. Example: the first fill loads everything, a repeat is a no-op, and
        // after clearCache the next fill loads again.
        if (this.fillPending.compareAndSet(true, false)) {
            synchronized (this.setCaches) {
                for (final Map.Entry<MalwareSignatureType, SignatureSetCache> entry : this.setCaches.entrySet()) {
                    // A cache clear during the fill sets the flag again and stops the fill.
                    if (this.fillPending.get()) {
                        AppLogger.logInfoDebug(this, "fillCache interrupted");
                        return null;
                    }
                    entry.getValue().refresh();
                }
            }
            synchronized (this.listCaches) {
                for (final Map.Entry<MalwareSignatureType, SignatureListCache> entry2 : this.listCaches.entrySet()) {
                    if (this.fillPending.get()) {
                        AppLogger.logInfoDebug(this, "fillCache interrupted");
                        return null;
                    }
                    entry2.getValue().refresh();
                }
            }
            // The observed cache is refreshed last, with no interruption check.
            this.observedCache.refresh();
            AppLogger.logInfoDebug(this, "fillCache completed");
        }
        return null;
    }
}
