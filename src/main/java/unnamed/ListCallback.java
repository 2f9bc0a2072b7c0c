package unnamed;

import java.util.List;

/**
 * Passes the emitted price list on to the fragment's onPriceLoaded; the argument must be a List of
 * ProductPrice.
 */
final class ListCallback implements csq {

    private final SelectPremiumPackageFragment presenter;

    ListCallback(SelectPremiumPackageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object arg) {
        presenter.onPriceLoaded((List<ProductPrice>) arg);
    }
}
