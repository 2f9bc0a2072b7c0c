package unnamed;

import rx.functions.Action1;

/**
 * rx's Action1 under the name the code's callbacks implement, with their method a.
 */
public interface csq<T> extends Action1<T> {
    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
