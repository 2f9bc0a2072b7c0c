/*
 * Rx filter predicate that keeps an ApplicationInfo only when RansomwareScanner.isScannable
 * accepts it, which means it is not excluded, not a system app and not an updated system app.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import rx.functions.Func1;

final class AppFilterMapper implements Func1 {
    static final Func1 INSTANCE = new AppFilterMapper();

    private AppFilterMapper() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.isScannable((ApplicationInfo) arg);
    }
}
