package unnamed;

import android.util.Pair;

/**
 * Scans the pair's file and returns the event with its response.
 */
final class ScanPairMapper implements csu
{
    private final ScanCoordinator manager;
    
    ScanPairMapper(final ScanCoordinator manager) {
        this.manager = manager;
    }
    
    @Override
    public Object a(final Object o) {
        return this.manager.scanFilePair((Pair)o);
    }
}
