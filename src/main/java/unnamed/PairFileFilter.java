package unnamed;

import android.util.Pair;

/**
 * Keeps pairs whose file passes ScanCoordinator.isExistingFile.
 */
final class PairFileFilter implements csu
{
    static final csu INSTANCE;
    
    static {
        INSTANCE = new PairFileFilter();
    }
    
    private PairFileFilter() {
    }
    
    @Override
    public Object a(final Object o) {
        return ScanCoordinator.isExistingFile((Pair)o);
    }
}
