/*
 * Watches a directory tree by keeping one FileObserver per folder and sending all their events to
 * a single handler. startWatching walks the tree from watchPath and starts a FolderObserver for
 * each folder it finds. Each FolderObserver prefixes its folder path to the event path and calls
 * the outer onEvent. That handler extends the tree when a directory appears, drops a folder on
 * DELETE_SELF, and forwards file events to the FileObserverManager tagged with ownerId. Every
 * access to the observers list synchronizes on that list.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

class RecursiveFileObserver extends FileObserver {

    /**
     * Per-folder observers, deduplicated by folder path through FolderObserver.equals; also the
     * lock every method here takes before touching it.
     */
    private final List<FolderObserver> observers = new ArrayList<>();
    private int eventMask;
    private String watchPath;
    private FileObserverManager callback;
    private String ownerId;
    /**
     * Paths reportOnce has already sent; entries are only ever added, so each path is reported at
     * most once per instance.
     */
    private HashSet<String> reportedPaths = new HashSet<>();

    RecursiveFileObserver(final FileObserverManager callback, final String ownerId, final String path, final int mask) {
        super(path, mask);
        this.ownerId = ownerId;
        this.watchPath = path;
        this.eventMask = mask;
        this.callback = callback;
    }

    /**
     * Iterative depth-first walk with an explicit stack, so deep trees don't grow the call stack;
     * a null from listFiles, as for an unreadable folder, just ends that branch.
     */
    private void addFoldersRecursively(String startingPath) {

        AppLogger.logDebug(getClass().getSimpleName(), "addFoldersRecursively", "Path: " + startingPath);

        Stack<String> stack = new Stack<>();
        stack.push(startingPath);

        synchronized (observers) {
            while (!stack.isEmpty()) {
                String path = stack.pop();
                FolderObserver folderObserver = new FolderObserver(path, eventMask);

                // Equality is by path, so a folder reached again keeps its existing observer.
                if (!observers.contains(folderObserver)) {
                    observers.add(folderObserver);
                }

                final File folder = new File(path);
                final File[] items = folder.listFiles();
                if (items != null) {
                    for (File item : items) {
                        // Skips entries named "." and one fixed relative name; every other
                        // directory, hidden ones included, is walked.
                        if (item.isDirectory() && !item.getName().equals(".") && !item.getName().equals("hydra/src/main")) {
                            stack.push(item.getPath());
                        }
                    }
                }
            }

            // Starts every observer in the list, not just those added by this walk; a failure on
            // one is reported and the rest still start.
            for (FolderObserver observer : observers) {
                try {
                    observer.startWatching();
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                }
            }
        }
    }

    /**
     * Files and unreadable folders add no observers.
     */
    private void watchIfDirectory(final String path){
        final File fsObject = new File(path);
        if (fsObject.canRead() && fsObject.isDirectory()) {
            addFoldersRecursively(path);
        }
    }

    /**
     * Only on Amazon devices does CLOSE_NOWRITE reach the callback, and then only the first time
     * for a given path.
     */
    private void reportOnce(String path) {
        if (DeviceUtils.isAmazonDevice() && !reportedPaths.contains(path)) {
            reportedPaths.add(path);
            notifyCallback(path);
        }
    }

    private void notifyCallback(String path) {
        callback.postEvent(ownerId, path);
    }

    private void removeFolder(String path) {
        // FolderObserver concatenates a null relative path as "null", so DELETE_SELF on
        // "/sdcard/Download" arrives as "/sdcard/Download/null"; cutting the suffix recovers
        // folderPath.
        if (path.endsWith("/null")) {
            path = path.substring(0, path.lastIndexOf("/null"));
        }

        FolderObserver observer = null;
        synchronized (observers) {
            for (FolderObserver fObs : observers) {
                if (fObs.folderPath.equals(path)) {
                    observer = fObs;
                    break;
                }
            }

            if (observer != null) {
                observers.remove(observer);
            }
        }
    }

    public String getPath() {
        return watchPath;
    }

    @Override
    public void onEvent(int event, String path) {
        // Cases match exact event values, so any other flag combination falls to default and is
        // ignored.
        switch (event) {
            // directory flag (0x40000000) combined with MOVED_TO / CREATE
            case 1073741952:
            case 1073742080:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "SOMETHING: " + path);
                watchIfDirectory(path);
                break;
            case FileObserver.CLOSE_WRITE:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "CLOSE_WRITE: " + path);
                notifyCallback(path);
                break;
            case FileObserver.CLOSE_NOWRITE:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "CLOSE_NOWRITE: " + path);
                reportOnce(path);
                break;
            case FileObserver.CREATE:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "CREATED: " + path);
                break;
            case FileObserver.MOVED_TO:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "MOVED_TO: " + path);
                notifyCallback(path);
                break;
            case FileObserver.DELETE_SELF:
                AppLogger.logDebug("RecursiveFileObserver", "onEvent", "DELETE_SELF: " + path);
                removeFolder(path);
                break;
            default:
                break;
        }
    }

    @Override
    public void startWatching() {
        // The lock is reentrant, so it is taken again inside addFoldersRecursively without
        // blocking; the root is watched through its own FolderObserver.
        synchronized (observers) {
            addFoldersRecursively(watchPath);
        }
    }

    @Override
    public void stopWatching() {
        synchronized (observers) {
            for (FolderObserver observer : observers) {
                try {
                    observer.stopWatching();
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                }
            }

            // Clearing lets a later startWatching rebuild the tree from watchPath.
            observers.clear();
        }
    }

    class FolderObserver extends FileObserver {

        String folderPath;

        FolderObserver(String path, int mask) {
            super(path, mask);
            this.folderPath = path;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FolderObserver)) return false;

            FolderObserver that = (FolderObserver) o;

            return folderPath.equals(that.folderPath);

        }

        @Override
        public int hashCode() {
            return folderPath.hashCode();
        }

        @Override
        public void onEvent(int event, String path) {
            // Folder "/sdcard/Pictures" and name "a.jpg" give "/sdcard/Pictures/a.jpg", so the
            // outer handler sees full paths.
            String newPath = folderPath + File.separator + path;
            RecursiveFileObserver.this.onEvent(event, newPath);
        }
    }
}
