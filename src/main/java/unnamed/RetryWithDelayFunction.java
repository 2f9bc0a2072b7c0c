/*
 * Flat-map function that passes each error to the given RetryWithDelay's retryOrFail and returns
 * the resulting timer or error observable.
 */
package unnamed;

import rx.functions.Func1;

final class RetryWithDelayFunction implements Func1 {
    private final RetryWithDelay retryOperator;

    RetryWithDelayFunction(RetryWithDelay retryOperator) {
        this.retryOperator = retryOperator;
    }

    @Override
    public Object call(Object reason) {
        return this.retryOperator.retryOrFail((Throwable)reason);
    }
}
