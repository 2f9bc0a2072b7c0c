package unnamed;

import rx.functions.Func1;

/**
 * rx's Func1 under the name the apk scan's filters and mappers implement.
 */
public interface StreamFunction<T, R> extends Func1<T, R> {
}
