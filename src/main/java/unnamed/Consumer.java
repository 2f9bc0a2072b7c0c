package unnamed;

import rx.functions.Action1;

/**
 * rx's Action1 for the consumers that name their method accept.
 */
public interface Consumer<T> extends Action1<T> {
    void accept(T t);

    @Override
    default void call(T t) {
        accept(t);
    }
}
