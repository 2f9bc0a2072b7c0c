package unnamed;

/**
 * Reports a finished clear to the manager's log.
 */
final class CacheCompleteAction implements csp {
    private final SignatureCacheManager manager;

    CacheCompleteAction(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        this.manager.onClearCacheCompleted();
    }
}
