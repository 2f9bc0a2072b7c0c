/*
 * RxJava error action that casts the error to Throwable and forwards it to
 * PremiumPackageFragment.onPriceError.
 */
package unnamed;

import rx.functions.Action1;

final class PremiumPackageErrorCallback implements Action1 {

    private final PremiumPackageFragment owner;

    PremiumPackageErrorCallback(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object arg) {
        owner.onPriceError((Throwable) arg);
    }
}
