/*
 * Maps each component source string to the value of ScanMethods.matchPackageNameAll, using the
 * PatternMatcher and PackageInfo fixed at construction for every call.
 */
package unnamed;

import android.content.pm.PackageInfo;

import rx.functions.Func1;

final class PackageNameMapper implements Func1 {
  private final PatternMatcher packageFilter;
  private final PackageInfo packageInfo;

  PackageNameMapper(PatternMatcher packageFilter, PackageInfo packageInfo) {
    this.packageFilter = packageFilter;
    this.packageInfo = packageInfo;
  }

  @Override public Object call(Object componentSource) {
    return ScanMethods.matchPackageNameAll(packageFilter, packageInfo, (String) componentSource);
  }
}
