/*
 * Deferred action that opens one audit item's Intent through
 * SecurityAuditFragment.launchIntentAndSlide, so runOrPrompt can run it at once or after its
 * prompt.
 */
package unnamed;

import android.content.Intent;

final class IntentLauncher implements Runnable {

    private final SecurityAuditFragment fragment;
    private final Intent intent;

    IntentLauncher(final SecurityAuditFragment fragment, final Intent intent) {
        super();
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        fragment.launchIntentAndSlide(intent);
    }
}
