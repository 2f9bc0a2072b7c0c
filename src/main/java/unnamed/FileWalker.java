package unnamed;

import android.util.Pair;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

/**
 * Walks a folder tree and emits (root, file) for each file worth scanning. Files that can't be
 * read or are empty are skipped and handed to the listener instead, so they still count.
 */
public final class FileWalker {
    private FileWalker() {
    }

    /**
     * Called for each file the walk skips.
     */
    public interface FileWalkListener {
        void onFile(File file);
    }

    /**
     * The walk runs when subscribed, depth first, and stops early when the subscriber
     * unsubscribes. A root that is a file is emitted alone. Each folder is walked once, also when
     * a link leads back to it.
     */
    public static Observable<Pair<File, File>> scan(final File root, final FileWalkListener ignoredListener) {
        return Observable.create(new Observable.OnSubscribe<Pair<File, File>>() {
            @Override
            public void call(Subscriber<? super Pair<File, File>> subscriber) {
                Deque<File> pending = new ArrayDeque<>();
                Set<String> walked = new HashSet<>();
                pending.push(root);
                while (!pending.isEmpty() && !subscriber.isUnsubscribed()) {
                    File file = pending.pop();
                    if (file.isDirectory()) {
                        File[] children = walked.add(DirectoryScanner.pathKey(file)) ? file.listFiles() : null;
                        if (children != null) {
                            for (File child : children) {
                                pending.push(child);
                            }
                        }
                    } else if (file.isFile()) {
                        if (file.canRead() && file.length() > 0) {
                            subscriber.onNext(Pair.create(root, file));
                        } else {
                            ignoredListener.onFile(file);
                        }
                    }
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }).onBackpressureBuffer();
    }
}
