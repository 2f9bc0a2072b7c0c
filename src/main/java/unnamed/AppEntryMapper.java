/*
 * Rx map step that pairs each ApplicationInfo with the Long from PackageUtils.getLastUpdateTime
 * through RansomwareScanner.toSizedPair, using one shared stateless instance.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import rx.functions.Func1;

final class AppEntryMapper implements Func1 {
    static final Func1 INSTANCE = new AppEntryMapper();

    private AppEntryMapper() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.toSizedPair((ApplicationInfo) arg);
    }
}
