/*
 * Hands a load failure to the AppsLoadCallback's onLoadError; accept casts its argument to
 * Throwable, so any other value throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.AppsLoadCallback;

public final class PermissionGroupAppsErrorCallback implements Consumer {
    private final AppsLoadCallback activity;

    public PermissionGroupAppsErrorCallback(final AppsLoadCallback activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object value) {
        activity.onLoadError((Throwable) value);
    }
}
