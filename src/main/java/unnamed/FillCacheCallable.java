/*
 * Callable behind SignatureCacheManager's shared fill observable; each evaluation runs
 * fillCacheInternal, which returns null as its Void result.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FillCacheCallable implements Callable
{
    private final SignatureCacheManager manager;

    FillCacheCallable(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call() throws Exception {
        return this.manager.fillCacheInternal();
    }
}
