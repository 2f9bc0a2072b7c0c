/*
 * RxJava success action that casts the fetched item to a ProductPrice list and passes it to
 * PremiumPackageFragment.onPriceLoaded.
 */
package unnamed;

import java.util.List;

import rx.functions.Action1;

final class PremiumPackagePriceCallback implements Action1 {

    private final PremiumPackageFragment owner;

    PremiumPackagePriceCallback(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object arg) {
        owner.onPriceLoaded((List<ProductPrice>) arg);
    }
}
