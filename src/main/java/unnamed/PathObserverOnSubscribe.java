package unnamed;

import java.util.List;

import rx.Completable;
import rx.CompletableSubscriber;

/**
 * Starts the file observers for a tag when the Completable is subscribed, and completes once they
 * run; a failure to start them ends it with the error.
 */
final class PathObserverOnSubscribe implements Completable.OnSubscribe {
    private final FileObserverManager manager;
    private final String tag;
    private final List<String> paths;
    private final int mask;

    PathObserverOnSubscribe(FileObserverManager manager, String tag, List<String> paths, int mask) {
        this.manager = manager;
        this.tag = tag;
        this.paths = paths;
        this.mask = mask;
    }

    @Override
    public void call(CompletableSubscriber subscriber) {
        try {
            this.manager.observePathsInternal(this.tag, this.paths, this.mask);
            subscriber.onCompleted();
        } catch (RuntimeException e) {
            subscriber.onError(e);
        }
    }
}
