/*
 * Base rx subscriber that ignores each item, logs errors and routes both outcomes to reportError,
 * passing null on completion.
 */
package unnamed;

public class ResponseSubscriber<T> extends rx.Subscriber<T> {
    public ResponseSubscriber() {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logThrowableOnly(this, e);
        this.reportError(e);
    }

    @Override
    public void onNext(T t) {
    }

    public void reportError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        this.reportError((Throwable) null);
    }
}
