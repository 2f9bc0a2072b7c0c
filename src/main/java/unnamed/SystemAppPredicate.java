/*
 * The filter in systemApps keeps entries for which PackageUtils.isSystemApp is true. For non-null
 * entries this is the inverse of isUserInstalled.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

final class SystemAppPredicate implements Mapper {
    static final Mapper INSTANCE = new SystemAppPredicate();

    private SystemAppPredicate() {
    }

    @Override
    public Object apply(Object input) {
        return PackageUtils.isSystemApp((ApplicationInfo) input);
    }
}
