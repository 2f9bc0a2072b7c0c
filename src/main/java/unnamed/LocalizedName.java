package unnamed;

/**
 * Holds one ready-formatted string read from the JSON key localized.
 */
public class LocalizedName {

    @JsonName(key = "localized")
    public String localized;
}
