/*
 * Maps each package name to ScanMethods.matchComponentNameCount, checked against the
 * PatternMatcher and path array fixed when the mapper is built.
 */
package unnamed;

import rx.functions.Func1;

final class PackagePathMapper implements Func1 {
  private final PatternMatcher packageFilter;
  private final String[] paths;

  PackagePathMapper(PatternMatcher packageFilter, String[] paths) {
    this.packageFilter = packageFilter;
    this.paths = paths;
  }

  @Override public Object call(Object packageName) {
    return ScanMethods.matchComponentNameCount(packageFilter, paths, (String) packageName);
  }
}
