/*
 * Click listener that stores a checked flag when built. Every click calls onIgnoreAllClicked on
 * the adapter with that stored flag, not the view's current state, and the view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public final class IssueToggleClickListener
implements View.OnClickListener {
    private final IssuesAdapter adapter;
    private final boolean checked;

    public IssueToggleClickListener(IssuesAdapter issuesAdapter, boolean checked) {
        this.adapter = issuesAdapter;
        this.checked = checked;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onIgnoreAllClicked(this.checked, view);
    }
}
