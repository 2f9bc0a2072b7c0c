package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Sort keys for app names: accents removed and lower-cased, so "Éclair" sorts with "eclair".
 */
public final class NameNormalizer {

    private NameNormalizer() {
    }

    /**
     * A null name sorts as "".
     */
    public static String normalize(String name) {
        if (name == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.getDefault());
    }
}
