package unnamed;

import rx.functions.Func2;

/**
 * rx's Func2 under the name the code's two-argument functions implement, with their method b.
 */
public interface csv<T1, T2, R> extends Func2<T1, T2, R> {
    R b(T1 t1, T2 t2);

    @Override
    default R call(T1 t1, T2 t2) {
        return b(t1, t2);
    }
}
