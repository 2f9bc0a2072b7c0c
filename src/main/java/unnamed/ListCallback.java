/*
 * RxJava success action that casts each emitted item to a ProductPrice list and passes it to
 * SelectPremiumPackageFragment.onPriceLoaded.
 */
package unnamed;

import java.util.List;

import rx.functions.Action1;

final class ListCallback implements Action1 {

    private final SelectPremiumPackageFragment presenter;

    ListCallback(SelectPremiumPackageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {
        presenter.onPriceLoaded((List<ProductPrice>) arg);
    }
}
