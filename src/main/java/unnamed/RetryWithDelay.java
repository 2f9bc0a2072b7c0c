/*
 * Fits the shape of a retryWhen handler: each error is flat-mapped through RetryWithDelayFunction
 * to retryOrFail. retryOrFail returns either a timer, whose emission triggers a resubscription, or
 * the error itself once maxRetries is used up. retryCount and delayMillis are kept on the
 * instance, so one instance keeps counting across every error it sees.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int retryCount = 0;
    private Integer maxRetries;
    private Long delayMillis;
    private Long delayIncrement;

    public RetryWithDelay(Integer maxRetries, Long delayMillis, Long delayIncrement) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.delayIncrement = delayIncrement;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errorObservable) {
        return errorObservable.flatMap(new RetryWithDelayFunction(this));
    }

    // Each retry waits longer than the previous one by delayIncrement.
    final Observable retryOrFail(Throwable reason) {
        // The post-increment compares the old count, so with maxRetries 3 errors one to three get
        // timers and the fourth fails. With a starting delay of 1000 and an increment of 500, the
        // waits are 1500, 2000 and 2500 ms.
        if (this.retryCount++ < this.maxRetries.intValue()) {
            this.delayMillis = Long.valueOf(this.delayMillis.longValue() + this.delayIncrement.longValue());
            return Observable.timer(this.delayMillis.longValue(), TimeUnit.MILLISECONDS);
        } else {
            return Observable.error(reason);
        }
    }
}
