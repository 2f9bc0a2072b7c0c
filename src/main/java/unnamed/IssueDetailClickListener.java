/*
 * Click listener tied to one issue and its view holder: each click hands that Issue, the holder
 * and the clicked view to the adapter's onSolutionClicked. It holds no other state.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public final class IssueDetailClickListener
implements View.OnClickListener {
    private final IssuesAdapter adapter;
    private final Issue issue;
    private final IssuesAdapter.IssueViewHolder holder;

    public IssueDetailClickListener(IssuesAdapter issuesAdapter, Issue issue, IssuesAdapter.IssueViewHolder issueViewHolder) {
        this.adapter = issuesAdapter;
        this.issue = issue;
        this.holder = issueViewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onSolutionClicked(this.issue, this.holder, view);
    }
}
