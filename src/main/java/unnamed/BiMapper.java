package unnamed;

import rx.functions.Func2;

/**
 * rx's Func2 for the two-argument mappers that name their method apply.
 */
public interface BiMapper<T1, T2, R> extends Func2<T1, T2, R> {
    R apply(T1 t1, T2 t2);

    @Override
    default R call(T1 t1, T2 t2) {
        return apply(t1, t2);
    }
}
