package unnamed;

import rx.functions.Action1;

/**
 * rx's Action1 under the name the apk scan's found-actions implement.
 */
public interface StreamConsumer<T> extends Action1<T> {
}
