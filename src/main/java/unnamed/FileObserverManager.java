/*
 * Keeps recursive file-system watchers grouped by a caller-chosen tag and republishes
 * notifications as Event objects on one PublishSubject. observePaths wraps the start of watchers
 * in a Completable run on the io scheduler; startObservers skips paths that do not exist or that
 * the tag already watches. The tag registry is static, and the methods here touch it only while
 * holding its lock, so calls from any thread share one registry. Each watcher is given this
 * manager; postEvent wraps a tag and path into an Event for observeEvents subscribers, and
 * stopObserving stops and drops all watchers of a tag.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FileObserverManager
{
    /**
     * Process-wide and keyed by tag; each list holds the watchers started for that tag, at most
     * one per path string.
     */
    private static final Map<String, List<RecursiveFileObserver>> observersByTag;
    private final PublishSubject<Event> eventSubject;
    
    static {
        observersByTag = new HashMap<String, List<RecursiveFileObserver>>();
        AppLogger.setLoggingEnabled(FileObserverManager.class, false);
    }
    
    private FileObserverManager() {
        this.eventSubject = PublishSubject.create();
    }
    
    public static FileObserverManager getInstance() {
        return InstanceHolder.instance;
    }
    
    /**
     * Linear search by exact path string; when list is null the tag's registered list is used, and
     * a tag with no list yields false. Both callers hold the registry lock.
     */
    private boolean isAlreadyObserved(final String tag, final String path, List<RecursiveFileObserver> list) {
        if (list == null) {
            list = FileObserverManager.observersByTag.get(tag);
        }
        if (list != null) {
            for (final RecursiveFileObserver recursiveFileObserver : list) {
                AppLogger.logInfoDebug(this, "Checking if " + tag + " currently observes " + path + ". Matching against " + recursiveFileObserver.getPath());
                if (recursiveFileObserver.getPath().equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private void startObservers(final String tag, final List<String> list, final int mask) {
        int eventMask = mask;
        // 0 stands for all events.
        if (mask == 0) {
            eventMask = FileObserver.ALL_EVENTS;
        }
        synchronized (FileObserverManager.observersByTag) {
            List<RecursiveFileObserver> observers;
            // A new tag starts with an empty list, which is stored at the end even when no path
            // gets a watcher.
            if ((observers = FileObserverManager.observersByTag.get(tag)) == null) {
                observers = new ArrayList<RecursiveFileObserver>();
            }
            AppLogger.logInfoDebug(this, "ObserversForTags for " + tag + " has " + observers.size() + " entries. Looking at adding " + list.size() + " paths");
            for (final String path : list) {
                // A missing path is skipped without failing, so the Completable still completes;
                // e.g. two paths with one missing start one watcher.
                if (new File(path).exists()) {
                    // Checked against the working list, which already contains watchers added
                    // earlier in this loop, so a path repeated in the input gets one watcher.
                    if (this.isAlreadyObserved(tag, path, observers)) {
                        AppLogger.logInfoDebug(this, path + " is already monitored. Not adding new observer.");
                    }
                    else {
                        AppLogger.logInfoDebug(this, "Adding a new observer for " + path);
                        final RecursiveFileObserver recursiveFileObserver = new RecursiveFileObserver(this, tag, path, eventMask);
                        // Watching starts before the watcher is recorded; the registry lock is
                        // held for the whole loop, so no other call sees the list partly updated.
                        recursiveFileObserver.startWatching();
                        observers.add(recursiveFileObserver);
                    }
                }
                else {
                    AppLogger.logInfoDebug(this, path + " does not really exist. Not adding new observer.");
                }
            }
            FileObserverManager.observersByTag.put(tag, observers);
        }
    }
    
    /**
     * Starting the observers is deferred to PathObserverOnSubscribe and runs on the io scheduler.
     * Errors go to PathObserverErrorLogger.
     */
    public Completable observePaths(final String tag, final List<String> list, final int mask) {
        return Completable.create(new PathObserverOnSubscribe(this, tag, list, mask)).subscribeOn(Schedulers.io()).doOnError(PathObserverErrorLogger.INSTANCE);
    }
    
    /**
     * Stops every watcher of the tag and removes the tag; an unknown tag does nothing.
     */
    public void stopObserving(final String tag) {
        synchronized (FileObserverManager.observersByTag) {
            final List<RecursiveFileObserver> list = FileObserverManager.observersByTag.get(tag);
            if (list != null) {
                final Iterator<RecursiveFileObserver> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().stopWatching();
                }
                FileObserverManager.observersByTag.remove(tag);
            }
        }
    }
    
    /**
     * Answers from the registry under its lock; true means a watcher for exactly this path string
     * exists under this tag.
     */
    public boolean isObserving(final String tag, final String path) {
        synchronized (FileObserverManager.observersByTag) {
            return this.isAlreadyObserved(tag, path, null);
        }
    }
    
    /**
     * Hot stream: a PublishSubject does not replay, so subscribers receive only events posted
     * after they subscribe; asObservable hides the subject's onNext from callers.
     */
    public Observable<Event> observeEvents() {
        return this.eventSubject.asObservable();
    }
    
    /**
     * Starts watchers synchronously on the calling thread.
     */
    final void observePathsInternal(final String tag, final List list, final int mask) {
        this.startObservers(tag, list, mask);
    }
    
    void postEvent(final String tag, final String path) {
        this.eventSubject.onNext(new Event(tag, path));
    }
    
    /**
     * The static initializer runs on first access to this class, so the manager is built once,
     * lazily, with class initialization providing the locking.
     */
    static class InstanceHolder
    {
        static FileObserverManager instance;
        
        static {
            InstanceHolder.instance = new FileObserverManager();
        }
    }
    
    /**
     * Immutable notification naming the watching tag and the affected path.
     */
    public static class Event
    {
        public final String path;
        public final String tag;
        
        Event(final String tag, final String path) {
            this.tag = tag;
            this.path = path;
        }
        
        @Override
        public String toString() {
            return "Event{tag='" + this.tag + '\'' + ", path='" + this.path + '\'' + '}';
        }
    }
}
