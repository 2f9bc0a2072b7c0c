/*
 * The flatMap step for USER_INSTALLED: narrows the full installed list through userInstalledApps,
 * which returns a Single of the kept entries.
 */
package unnamed;

import java.util.List;

final class UserAppsListMapper implements Mapper {
    static final Mapper INSTANCE = new UserAppsListMapper();

    private UserAppsListMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.userInstalledApps((List) input);
    }
}
