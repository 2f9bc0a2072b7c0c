/*
 * Rx error callback for the asynchronous cache clear; it casts the received object to Throwable
 * and passes it to SignatureCacheManager.logError.
 */
package unnamed;

import rx.functions.Action1;

final class CacheErrorHandler implements Action1 {
    private final SignatureCacheManager manager;

    CacheErrorHandler(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(final Object o) {
        this.manager.logError((Throwable) o);
    }
}
