/*
 * RxJava error action that casts the error to Throwable and forwards it to
 * SelectPremiumPackageFragment.onPriceError.
 */
package unnamed;

import rx.functions.Action1;

final class ThrowableCallback implements Action1 {

    private final SelectPremiumPackageFragment presenter;

    ThrowableCallback(SelectPremiumPackageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {
        presenter.onPriceError((Throwable) arg);
    }
}
