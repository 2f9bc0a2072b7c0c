package unnamed;

import org.apache.commons.lang3.StringUtils;
import java.util.Iterator;
import java.util.List;

public abstract class SignatureFinder {
    /**
     * Returns the first signature whose key equals the name. Returns null when StringUtils.isBlank rejects the
     * name or when no key matches.
     */
    public static MalwareSignature findSignatureByName(final SignatureProvider provider, final List<MalwareSignature> list, final String s) {
        if (!StringUtils.isBlank(s)) {
            final Iterator<MalwareSignature> iterator = list.iterator();
            while (iterator.hasNext()) {
                final MalwareSignature malwareSignature = iterator.next();
                if (s.equals(malwareSignature.getKey())) {
                    return malwareSignature;
                }
            }
        }
        return null;
    }
}
