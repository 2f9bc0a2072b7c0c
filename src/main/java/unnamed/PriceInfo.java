package unnamed;

/**
 * Price block whose gross field carries the display text in localized.
 */
public class PriceInfo {

    @JsonName(key = "gross")
    LocalizedName gross;
}
