/*
 * Base class for caches of one signature type drawn from a SignatureStore. It holds the stale
 * flag, which starts true and is cleared by subclasses after a refresh, and getMatchingSignatures,
 * which asks the store for the type and keeps only signatures whose type matches.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

abstract class SignatureCache implements RefreshableCache {
    /**
     * Set to true by SignatureCacheManager.markAllStale and cleared by refresh; lookups reload the
     * cache when it is true.
     */
    boolean stale;
    final SignatureStore source;
    /**
     * Null until a subclass constructor sets it; ObserverSetCache leaves it null.
     */
    MalwareSignatureType type;

    SignatureCache(final SignatureStore source) {
        this.stale = true;
        this.type = null;
        this.source = source;
    }

    final boolean matchesType(final MalwareSignature malwareSignature) {
        return malwareSignature.getSignatureType() == this.type;
    }

    Collection<? extends MalwareSignature> getMatchingSignatures() {
        // The store's result is filtered by type again on both API paths, so only signatures of
        // this cache's type are returned.
        final List<MalwareSignature> signatures = this.source.findByType(this.type);
        // Streams are only available from API 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return signatures.stream().filter(new TypeFilter(this)).collect(Collectors.toList());
        }
        final ArrayList<MalwareSignature> list = new ArrayList<MalwareSignature>();
        for (final MalwareSignature malwareSignature : signatures) {
            if (this.type == malwareSignature.getSignatureType()) {
                list.add(malwareSignature);
            }
        }
        return list;
    }
}
