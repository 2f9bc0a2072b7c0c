/*
 * Used by onErrorReturn in systemApps: logs the Throwable through onSystemAppsError and gives null
 * as the replacement item.
 */
package unnamed;

final class SystemAppsErrorMapper implements Mapper {
    static final Mapper INSTANCE = new SystemAppsErrorMapper();

    private SystemAppsErrorMapper() {
    }

    @Override
    public Object apply(Object input) {
        return AppsListPresenter.onSystemAppsError((Throwable) input);
    }
}
