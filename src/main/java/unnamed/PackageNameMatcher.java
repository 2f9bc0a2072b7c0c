/*
 * Rx predicate for the poly heuristics scan that tests the held package's name against the rules
 * for each emitted path.
 */
package unnamed;

import android.content.pm.PackageInfo;

import rx.functions.Func1;

final class PackageNameMatcher implements Func1 {
    private final PatternMatcher rules;
    private final PackageInfo packageInfo;

    PackageNameMatcher(PatternMatcher rules, PackageInfo packageInfo) {
        this.rules = rules;
        this.packageInfo = packageInfo;
    }

    @Override
    public Object call(Object item) {
        // Yields the Boolean from PatternMatcher.matches.
        return ScanMethods.matchPackageName(this.rules, this.packageInfo, (String) item);
    }
}
