/*
 * Map step that wraps and sorts the loaded package list through AppsScanner.wrapApps.
 */
package unnamed;

import java.util.List;

final class WrapAppsFunc implements ValueFunction {
    private final AppsScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.wrapApps((List)value);
    }

    WrapAppsFunc(AppsScanner owner) {
        this.owner = owner;
    }
}
