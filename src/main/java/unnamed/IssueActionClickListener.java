/*
 * Click listener built for one issue row: it captures the adapter, the Issue and its
 * IssueViewHolder, and each click passes all three plus the view to onIgnoreClicked.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public final class IssueActionClickListener
implements View.OnClickListener {
    private final IssuesAdapter adapter;
    private final Issue issue;
    private final IssuesAdapter.IssueViewHolder holder;

    public IssueActionClickListener(IssuesAdapter issuesAdapter, Issue issue, IssuesAdapter.IssueViewHolder issueViewHolder) {
        this.adapter = issuesAdapter;
        this.issue = issue;
        this.holder = issueViewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onIgnoreClicked(this.issue, this.holder, view);
    }
}
