/*
 * Runnable that, when executed, passes the captured IssueViewHolder to the static
 * IssuesAdapter.enableCheckBox, so the call waits until the Runnable runs.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public final class IssueHolderRunnable
implements Runnable {
    private final IssuesAdapter.IssueViewHolder holder;

    public IssueHolderRunnable(IssuesAdapter.IssueViewHolder issueViewHolder) {
        this.holder = issueViewHolder;
    }

    @Override
    public void run() {
        IssuesAdapter.enableCheckBox(this.holder);
    }
}
