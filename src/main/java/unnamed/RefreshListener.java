/*
 * Forwards swipe-to-refresh gestures to the fragment, which always starts a new scan.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PrivacyAuditFragment fragment;

    RefreshListener(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onRefreshRequested();
    }
}
