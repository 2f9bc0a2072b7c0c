/*
 * The flatMap step for RECENTLY_USED: narrows the full installed list through recentlyUsedApps,
 * which returns a Single of the kept entries.
 */
package unnamed;

import java.util.List;

final class RecentAppsListMapper implements Mapper {
    static final Mapper INSTANCE = new RecentAppsListMapper();

    private RecentAppsListMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.recentlyUsedApps((List) input);
    }
}
