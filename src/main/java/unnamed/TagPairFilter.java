package unnamed;

import android.util.Pair;

/**
 * Keeps only result pairs whose event carries the given tag.
 */
final class TagPairFilter implements csu
{
    private final String tag;
    
    TagPairFilter(final String tag) {
        this.tag = tag;
    }
    
    @Override
    public Object a(final Object o) {
        return ScanCoordinator.matchesTag(this.tag, (Pair)o);
    }
}
