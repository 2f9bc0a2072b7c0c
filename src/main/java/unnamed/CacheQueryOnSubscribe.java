/*
 * Subscription body for SignatureCacheManager.observeObservedItems: each new subscriber is handed
 * to streamObservedItems, which emits every observed entry and then completes or errors.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class CacheQueryOnSubscribe implements Observable.OnSubscribe
{
    private final SignatureCacheManager manager;

    CacheQueryOnSubscribe(final SignatureCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(final Object o) {
        this.manager.streamObservedItems((Subscriber)o);
    }
}
