/*
 * The flatMap step for SYSTEM_APPS: narrows the full installed list through systemApps, which
 * returns a Single of the kept entries.
 */
package unnamed;

import java.util.List;

final class SystemAppsListMapper implements Mapper {
    static final Mapper INSTANCE = new SystemAppsListMapper();

    private SystemAppsListMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.systemApps((List) input);
    }
}
