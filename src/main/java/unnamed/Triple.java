package unnamed;

import rx.functions.Action3;

/**
 * rx's Action3 for the three-argument callbacks that name their method accept.
 */
public interface Triple<T1, T2, T3> extends Action3<T1, T2, T3> {
    void accept(T1 t1, T2 t2, T3 t3);

    @Override
    default void call(T1 t1, T2 t2, T3 t3) {
        accept(t1, t2, t3);
    }
}
