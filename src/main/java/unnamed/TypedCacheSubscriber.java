/*
 * Subscription body behind SignatureCacheManager.observeSignatures. It keeps the manager and one
 * signature type, and on each subscription streams that type's cached list to the subscriber,
 * refreshing it first when stale or empty; errors reach onError.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

final class TypedCacheSubscriber implements Observable.OnSubscribe {
    private final SignatureCacheManager manager;
    private final MalwareSignatureType type;

    TypedCacheSubscriber(final SignatureCacheManager manager, final MalwareSignatureType type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void call(final Object o) {
        this.manager.streamSignatures(this.type, (Subscriber) o);
    }
}
