/*
 * Receives the installed-packages hash on the main thread and hands it to the fragment for
 * comparison.
 */
package unnamed;

import rx.functions.Action1;

final class ScanHashConsumer implements Action1 {
    private final PrivacyAuditFragment fragment;

    ScanHashConsumer(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object hash) {
        fragment.onHashLoaded((String) hash);
    }
}
