package unnamed;

/**
 * One product's price as the pricing server lists it: the localized gross price and the
 * currency's ISO code. Cached in prefs as JSON.
 */
public class ProductPrice extends BundlePrice {

    @Override
    public String toString() {
        return getDisplayPrice() + " " + (currency != null ? currency.isoCode : null);
    }
}
