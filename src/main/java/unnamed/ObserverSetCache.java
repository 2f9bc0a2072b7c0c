/*
 * Cache of observed entries loaded from a ScanCacheStore into a synchronized set. addItem inserts
 * single entries; refresh replaces the whole set from the store and clears the stale flag while
 * holding the set's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class ObserverSetCache extends SignatureCache
{
    private final ScanCacheStore source2;
    private final Set<SortableEntry> items;
    
    public ObserverSetCache(final ScanCacheStore source2, final SignatureStore signatureStore) {
        super(signatureStore);
        // Synchronized set with initial capacity 300; getItems returns this live set, so callers
        // that iterate it must lock it, as refresh and streamObservedItems do.
        this.items = Collections.synchronizedSet(new HashSet<SortableEntry>(300));
        this.source2 = source2;
    }
    
    public void addItem(final SortableEntry sortableEntry) {
        this.items.add(sortableEntry);
    }
    
    public boolean isEmpty() {
        return this.items.isEmpty();
    }
    
    public Set<SortableEntry> getItems() {
        return this.items;
    }
    
    @Override
    public void refresh() {
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(this.source2.getEntries());
            this.stale = false;
        }
    }
}
