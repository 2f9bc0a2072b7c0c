/*
 * Hands the loaded package list to AppsScanner.onAppsLoaded, which sets the total before any app
 * is wrapped or scanned.
 */
package unnamed;

import java.util.List;

import rx.functions.Action1;

final class AppsLoadedAction implements Action1 {
    private final AppsScanner owner;

    @Override
    public void call(Object value) {
        this.owner.onAppsLoaded((List)value);
    }

    AppsLoadedAction(AppsScanner owner) {
        this.owner = owner;
    }
}
