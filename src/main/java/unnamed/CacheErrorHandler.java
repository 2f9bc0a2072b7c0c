package unnamed;

/**
 * Forwards a clear failure to the manager's log. The argument must be a Throwable.
 */
final class CacheErrorHandler implements csq {
    private final SignatureCacheManager manager;

    CacheErrorHandler(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(final Object o) {
        this.manager.logError((Throwable) o);
    }
}
