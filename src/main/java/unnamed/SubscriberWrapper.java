package unnamed;

/**
 * Wraps a subscriber and requests one more item after the start and after each item.
 */
public class SubscriberWrapper<T> extends ObserverAdapter<T> {

    private ObserverAdapter<T> delegate;

    public SubscriberWrapper(ObserverAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
        // The next item is requested only after the delegate returns, so items arrive one at a
        // time.
        request(1L);
    }

    @Override
    public void onStart() {
        // The delegate's onStart is never called from here.
        request(1L);
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }
}
