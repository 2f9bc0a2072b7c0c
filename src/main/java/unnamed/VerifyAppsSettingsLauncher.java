/*
 * Deferred action that opens the Verify Apps settings screen through
 * SecurityAuditFragment.openVerifyAppsSettings, so runOrPrompt can run it at once or after its
 * prompt.
 */
package unnamed;

final class VerifyAppsSettingsLauncher implements Runnable {

    private final SecurityAuditFragment fragment;

    VerifyAppsSettingsLauncher(final SecurityAuditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.openVerifyAppsSettings();
    }
}
