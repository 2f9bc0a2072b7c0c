package unnamed;

import java.util.List;

/**
 * Passes the emitted price list on to the fragment's onPriceLoaded.
 */
final class PremiumPackagePriceCallback implements csq {

    private final PremiumPackageFragment owner;

    PremiumPackagePriceCallback(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object arg) {
        owner.onPriceLoaded((List<ProductPrice>) arg);
    }
}
