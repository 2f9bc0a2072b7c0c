package unnamed;

import rx.functions.Func1;

/**
 * rx's Func1 for the mappers that name their method apply.
 */
public interface Mapper<T, R> extends Func1<T, R> {
    R apply(T t);

    @Override
    default R call(T t) {
        return apply(t);
    }
}
