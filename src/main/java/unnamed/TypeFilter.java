/*
 * java.util.function predicate used by SignatureCache's stream path on API 24 and later; each
 * signature's type check is delegated to its cache.
 */
package unnamed;

import java.util.function.Predicate;

final class TypeFilter implements Predicate<MalwareSignature> {
    private final SignatureCache cache;

    TypeFilter(final SignatureCache cache) {
        this.cache = cache;
    }

    @Override
    public boolean test(final MalwareSignature malwareSignature) {
        return this.cache.matchesType(malwareSignature);
    }
}
