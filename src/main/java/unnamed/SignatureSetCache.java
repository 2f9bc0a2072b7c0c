/*
 * Key-only cache for one signature type: refresh fills a synchronized set with each matching
 * signature's key, and getSignatureByName fetches the full signature from the store. Callers test
 * the set first and query the store only on a hit.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;

class SignatureSetCache extends SignatureCache {
    protected final Set<String> names;

    SignatureSetCache(final SignatureStore source, final MalwareSignatureType type) {
        super(source);
        this.type = type;
        this.names = Collections.synchronizedSet(new HashSet<String>());
    }

    MalwareSignature getSignatureByName(final String s) {
        // Queries the store on every call; the key set is not consulted here.
        return this.source.findByTypeAndValue(this.type, s);
    }

    public Set<String> getNames() {
        return this.names;
    }

    public boolean isEmpty() {
        return this.names.isEmpty();
    }

    @Override
    public void refresh() {
        synchronized (this.names) {
            this.names.clear();
            final Iterator<? extends MalwareSignature> iterator = this.getMatchingSignatures().iterator();
            while (iterator.hasNext()) {
                // Duplicate keys collapse into one entry.
                this.names.add(iterator.next().getKey());
            }
            this.stale = false;
        }
    }
}
