/*
 * Used by onErrorReturn in userInstalledApps: logs the Throwable through onUserAppsError and gives
 * null as the replacement item.
 */
package unnamed;

final class UserAppsErrorMapper implements Mapper {
    static final Mapper INSTANCE = new UserAppsErrorMapper();

    private UserAppsErrorMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.onUserAppsError((Throwable) input);
    }
}
