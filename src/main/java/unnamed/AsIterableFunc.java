/*
 * Passes the wrapped app list through AppsScanner.asIterable so that flatMapIterable can emit each
 * ScanInfo separately.
 */
package unnamed;

import java.util.List;

final class AsIterableFunc implements ValueFunction {
    static final ValueFunction INSTANCE = new AsIterableFunc();

    private AsIterableFunc() {
    }

    @Override
    public Object apply(Object value) {
        return AppsScanner.asIterable((List)value);
    }
}
