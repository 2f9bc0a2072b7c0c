package unnamed;

import rx.functions.Action1;

/**
 * rx's Action1 for the value consumers that name their method accept.
 */
public interface ValueConsumer<T> extends Action1<T> {
    void accept(T t);

    @Override
    default void call(T t) {
        accept(t);
    }
}
