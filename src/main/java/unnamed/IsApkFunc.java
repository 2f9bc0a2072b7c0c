/*
 * Filter predicate that keeps a walked pair only when AnalysableFilesScanner.isApk says it is an
 * APK.
 */
package unnamed;

import android.util.Pair;

final class IsApkFunc implements ValueFunction {
    private final AnalysableFilesScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.isApk((Pair)value);
    }

    IsApkFunc(AnalysableFilesScanner owner) {
        this.owner = owner;
    }
}
