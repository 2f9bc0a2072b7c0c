/*
 * Forwards clicks on a permission group row, with the view and adapter position, to the privacy
 * audit fragment so it can open that group.
 */
package unnamed;

import android.view.View;

final class GroupClickListener implements PermissionGroupAdapter.PermissionGroupClickListener {

    private final PrivacyAuditFragment fragment;

    GroupClickListener(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int pos) {
        fragment.onGroupClicked(view, pos);
    }
}
