/*
 * Filter predicate that drops ScanInfo items whose package name PackageUtils lists as excluded.
 */
package unnamed;

final class NotIgnoredFilterFunc implements ValueFunction {
    static final ValueFunction INSTANCE = new NotIgnoredFilterFunc();

    private NotIgnoredFilterFunc() {
    }

    @Override
    public Object apply(Object value) {
        return AppsScanner.isNotIgnored((ScanInfo)value);
    }
}
