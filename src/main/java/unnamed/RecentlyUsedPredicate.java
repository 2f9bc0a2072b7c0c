/*
 * The filter in recentlyUsedApps keeps an ApplicationInfo only when isRecentlyUsed is true for its
 * last-used time.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

final class RecentlyUsedPredicate implements Mapper {
    static final Mapper INSTANCE = new RecentlyUsedPredicate();

    private RecentlyUsedPredicate() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.isRecentlyUsed((ApplicationInfo) input);
    }
}
