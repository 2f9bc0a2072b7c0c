/*
 * Click listener given to each new SecurityAuditElementsAdapter. It passes the tapped row view and
 * its adapter position to SecurityAuditFragment.onElementClicked.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.security.security_audit.adapter.SecurityAuditElementsAdapter;

final class AuditElementClickListener implements SecurityAuditElementsAdapter.OnItemClickListener {

    private final SecurityAuditFragment fragment;

    AuditElementClickListener(final SecurityAuditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        fragment.onElementClicked(view, position);
    }
}
