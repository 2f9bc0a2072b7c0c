/*
 * Pipeline step in ScanCoordinator that scans the File of each (event, File) pair through
 * scanFilePair, yielding an (event, response) pair.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Func1;

final class ScanPairMapper implements Func1
{
    private final ScanCoordinator manager;
    
    ScanPairMapper(final ScanCoordinator manager) {
        this.manager = manager;
    }
    
    @Override
    public Object call(final Object o) {
        return this.manager.scanFilePair((Pair)o);
    }
}
