/*
 * Work unit for SignatureCacheManager.clearCache; when the Completable runs, it calls onClearCache
 * on the chosen scheduler.
 */
package unnamed;

import rx.functions.Action0;

final class ClearCacheAction implements Action0
{
    private final SignatureCacheManager manager;

    ClearCacheAction(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        this.manager.onClearCache();
    }
}
