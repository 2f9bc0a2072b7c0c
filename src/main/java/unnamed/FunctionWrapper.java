package unnamed;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lets a function that yields an Observable serve flatMap: each input is mapped by the wrapped
 * function, and a failure in it becomes an error of the returned stream instead of a throw.
 */
public final class FunctionWrapper<T, R> implements Func1<T, Observable<? extends R>> {
    private final Func1<T, ? extends Observable<? extends R>> function;

    public FunctionWrapper(Func1<T, ? extends Observable<? extends R>> function) {
        this.function = function;
    }

    @Override
    public Observable<? extends R> call(T value) {
        try {
            return this.function.call(value);
        } catch (RuntimeException e) {
            return Observable.error(e);
        }
    }
}
