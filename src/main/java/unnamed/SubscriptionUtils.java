/*
 * Null-tolerant helpers for RxJava subscriptions: unsubscribe skips null, and isActive is true
 * only for a non-null subscription that is not yet unsubscribed.
 */
package unnamed;

import rx.Subscription;

public class SubscriptionUtils {
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }

    public static boolean isActive(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }
}
