/*
 * Rx completion callback for an asynchronous cache clear; it forwards to
 * SignatureCacheManager.onClearCacheCompleted, which logs completion.
 */
package unnamed;

import rx.functions.Action0;

final class CacheCompleteAction implements Action0 {
    private final SignatureCacheManager manager;

    CacheCompleteAction(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        this.manager.onClearCacheCompleted();
    }
}
