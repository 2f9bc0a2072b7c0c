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
    public void a(Throwable e) {
        delegate.a(e);
    }

    @Override
    public void a_(T t) {
        delegate.a_(t);
        // The next item is requested only after the delegate returns, so items arrive one at a
        // time.
        a(1L);
    }

    @Override
    public void n_() {
        // The delegate's n_ is never called from here.
        a(1L);
    }

    @Override
    public void q_() {
        delegate.q_();
    }
}
