package unnamed;

import rx.functions.Func0;

/**
 * rx's Func0 under the name the apk scan's deferred stages implement, for Observable.defer.
 */
public interface StreamSupplier<R> extends Func0<R> {
}
