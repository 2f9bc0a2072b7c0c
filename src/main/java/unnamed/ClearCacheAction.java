package unnamed;

/**
 * Empties the manager's list and set caches when invoked.
 */
final class ClearCacheAction implements csp
{
    private final SignatureCacheManager manager;

    ClearCacheAction(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        this.manager.onClearCache();
    }
}
