/*
 * List cache for one signature type: refresh replaces the synchronized list with the store's
 * matching signatures and clears the stale flag, holding the list's lock throughout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

class SignatureListCache extends SignatureCache {
    protected final List<MalwareSignature> signatures;

    SignatureListCache(final SignatureStore source, final MalwareSignatureType type) {
        super(source);
        this.type = type;
        this.signatures = Collections.synchronizedList(new ArrayList<MalwareSignature>());
    }

    /**
     * Returns the live list, not a copy: callers that iterate it must lock it, as streamSignatures
     * does, and clearing it empties the cache.
     */
    public List<MalwareSignature> getSignatures() {
        return this.signatures;
    }

    public boolean isEmpty() {
        return this.signatures.isEmpty();
    }

    @Override
    public void refresh() {
        synchronized (this.signatures) {
            this.signatures.clear();
            this.signatures.addAll(this.getMatchingSignatures());
            this.stale = false;
        }
    }
}
