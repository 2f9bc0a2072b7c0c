/*
 * Rx map step that turns an (ApplicationInfo, Long) pair into an AppEntry through
 * RansomwareScanner.AppEntry.fromPair, using one shared stateless instance.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Func1;

final class AppEntryFromPairMapper implements Func1 {
    static final Func1 INSTANCE = new AppEntryFromPairMapper();

    private AppEntryFromPairMapper() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.AppEntry.fromPair((Pair) arg);
    }
}
