/*
 * Turns a walked APK pair into a FileScanTarget built from the absolute path of its second
 * element.
 */
package unnamed;

import android.util.Pair;

final class ToScanTargetFunc implements ValueFunction {
    static final ValueFunction INSTANCE = new ToScanTargetFunc();

    private ToScanTargetFunc() {
    }

    @Override
    public Object apply(Object value) {
        return AnalysableFilesScanner.toScanTarget((Pair)value);
    }
}
