package unnamed;

public class BundlePrice {
    @JsonName(key = "price")
    public PriceInfo price;

    @JsonName(key = "currency")
    public CurrencyInfo currency;

    /**
     * Returns null, never an empty string, when any level is missing or the text is blank.
     */
    public String getDisplayPrice() {
        if (price == null ||
                price.gross == null ||
                StringUtils.isBlank(price.gross.localized)) {
            return null;
        }

        return price.gross.localized;
    }
}
