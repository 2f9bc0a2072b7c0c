/*
 * Casts each emitted ApplicationInfo and converts it with PackageUtils.toScannableAppInfo;
 * toScannableAppList uses this one shared instance in its map step.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

final class ApplicationInfoToScannableMapper implements Mapper {
    static final Mapper INSTANCE = new ApplicationInfoToScannableMapper();

    private ApplicationInfoToScannableMapper() {
    }

    @Override
    public Object apply(Object input) {
        return PackageUtils.toScannableAppInfo((ApplicationInfo) input);
    }
}
