/*
 * The filter in userInstalledApps uses isUserInstalled. That method returns false for null, so the
 * null emitted after an upstream error is dropped.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

final class UserInstalledPredicate implements Mapper {
    static final Mapper INSTANCE = new UserInstalledPredicate();

    private UserInstalledPredicate() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.isUserInstalled((ApplicationInfo) input);
    }
}
