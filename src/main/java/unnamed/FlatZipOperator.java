/*
 * Implements an RxJava operator that maps each upstream value to an inner observable and emits
 * every inner item paired with that upstream value. Only one inner subscription is kept at a time:
 * a new upstream value unsubscribes the previous inner source before subscribing to the new one.
 * Errors from either level end the stream once through the terminated flag, and any later error
 * goes to RxJavaHooks instead. Upstream completion cancels the current inner subscription before
 * completing downstream, so inner items still pending are dropped.
 */
package unnamed;

import android.util.Pair;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

public class FlatZipOperator<U, D> implements Observable.Operator<Pair<U, D>, U> {
    private final Func1<? super U, ? extends Observable<D>> flatMapper;

    public FlatZipOperator(Func1<? super U, ? extends Observable<D>> flatMapper) {
        this.flatMapper = flatMapper;
    }

    @Override
    public Subscriber<? super U> call(Subscriber<? super Pair<U, D>> actual) {
        // Adding the parent to actual ties their lifetimes, so unsubscribing downstream also
        // unsubscribes this operator from upstream.
        FlatZipOperator.FlatZipSubscriber parent = new FlatZipOperator.FlatZipSubscriber(actual, this.flatMapper);
        actual.add(parent);
        return parent;
    }

    static class FlatZipSubscriber<U, D> extends Subscriber<U> {
        final Subscriber<? super Pair<U, D>> actual;
        final Func1<? super U, ? extends Observable<D>> mapper;
        /**
         * Subscription to the current inner observable; it is replaced on each upstream value and
         * cancelled on error or completion.
         */
        Subscription innerSubscription;
        Observable<D> innerSource;
        /**
         * Set by the first error; after that onNext emits nothing, onCompleted does not complete
         * downstream, and a second error goes to RxJavaHooks.
         */
        boolean terminated;

        private FlatZipSubscriber(Subscriber<? super Pair<U, D>> actual, Func1<? super U, ? extends Observable<D>> mapper) {
            this.actual = actual;
            // Guards against a subscriber wrapping itself, where every forwarded call would
            // recurse; the failure is logged and thrown.
            if(this.equals(actual)) {
                RuntimeException e = new RuntimeException("Somehow the \'actual\' of the FlatZipOperator is itself - Stack Overflow will occur - trace this cause");
                AppLogger.logException(this, e);
                throw e;
            } else {
                this.mapper = mapper;
            }
        }

        @Override
        public void setProducer(Producer producer) {
            // The upstream producer goes straight to downstream, so downstream request amounts
            // reach upstream unchanged; the same self-reference case is only reported here.
            if(this.equals(this.actual)) {
                AppLogger.reportError(this, "Somehow the \'actual\' of the FlatZipOperator is itself - Stack Overflow will occur - trace this cause");
            } else {
                this.actual.setProducer(producer);
            }

        }

        @Override
        public void onError(Throwable e) {
            // The inner source is cancelled in both branches, so no more paired items arrive after
            // an error.
            SubscriptionUtils.unsubscribe(this.innerSubscription);
            if(this.terminated) {
                // Downstream has already received onError, so a repeated error is handed to the
                // global hook instead.
                RxJavaHooks.onError(e);
            } else {
                this.terminated = true;
                this.actual.onError(e);
            }
        }

        // Pairs the upstream value with every item emitted by the observable mapped from it.
        @Override
        public void onNext(final U value) {
            // Values that arrive after downstream unsubscribed or after an error are ignored.
            if(!this.actual.isUnsubscribed() && !this.terminated) {
                try {
                    this.innerSource = this.mapper.call(value);
                    // The previous inner subscription is cancelled only after the mapper returns;
                    // if the mapper throws, the catch cancels it instead.
                    SubscriptionUtils.unsubscribe(this.innerSubscription);
                    this.innerSubscription = this.innerSource.subscribe(new Subscriber<D>() {
                        @Override
                        public void onNext(D data) {
                            if(!FlatZipSubscriber.this.actual.isUnsubscribed() && !FlatZipSubscriber.this.terminated) {
                                // The captured value is the upstream item that produced this inner
                                // source; for example, A mapping to items 1 and 2 gives (A,1) and
                                // then (A,2).
                                Pair<U, D> zipResult = new Pair<>(value, data);
                                FlatZipSubscriber.this.actual.onNext(zipResult);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Inner errors go through the outer onError, so the terminated flag
                            // and inner cleanup apply to them too.
                            if(!FlatZipSubscriber.this.actual.isUnsubscribed()) {
                                FlatZipSubscriber.this.onError(e);
                            }

                        }

                        // Inner completion is ignored; the stream ends only when upstream
                        // completes or errors.
                        @Override
                        public void onCompleted() {
                        }
                    });
                } catch (Throwable e) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError; other errors
                    // unsubscribe from upstream and the inner source, then reach downstream with
                    // the offending value attached as the last cause.
                    Exceptions.throwIfFatal(e);
                    this.unsubscribe();
                    SubscriptionUtils.unsubscribe(this.innerSubscription);
                    this.onError(OnErrorThrowable.addValueAsLastCause(e, value));
                }

            }
        }

        @Override
        public void onCompleted() {
            // Completion also cancels the current inner source, so its remaining items are not
            // emitted; after an error downstream is not completed.
            SubscriptionUtils.unsubscribe(this.innerSubscription);
            if(!this.terminated) {
                this.actual.onCompleted();
            }

        }
    }
}
