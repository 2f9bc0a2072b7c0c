package unnamed;

import rx.Subscriber;

/**
 * A Subscriber that does nothing by default, so subclasses override only the callbacks they
 * need; an error is reported.
 */
public class ObserverAdapter<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.logThrowable(e);
    }

    @Override
    public void onNext(T t) {
    }
}
