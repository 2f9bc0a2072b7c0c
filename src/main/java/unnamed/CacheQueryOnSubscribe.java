package unnamed;

/**
 * Passes its argument to streamObservedItems as the subscriber.
 */
final class CacheQueryOnSubscribe implements csc.a
{
    private final SignatureCacheManager manager;

    CacheQueryOnSubscribe(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(final Object o) {
        this.manager.streamObservedItems((csh)o);
    }
}
