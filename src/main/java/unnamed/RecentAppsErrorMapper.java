/*
 * Used by onErrorReturn in recentlyUsedApps: logs the Throwable through onRecentlyUsedError and
 * gives null as the replacement item.
 */
package unnamed;

final class RecentAppsErrorMapper implements Mapper {
    static final Mapper INSTANCE = new RecentAppsErrorMapper();

    private RecentAppsErrorMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.onRecentlyUsedError((Throwable) input);
    }
}
