package unnamed;

/**
 * Currency block. isoCode is filled from the JSON key iso.
 */
public class CurrencyInfo {

    @JsonName(key = "iso")
    public String isoCode;

}
