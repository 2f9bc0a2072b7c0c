package unnamed;

import rx.functions.Func1;

/**
 * rx's Func1 under the name the code's mappers implement, with their method a.
 */
public interface csu<T, R> extends Func1<T, R> {
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
