/*
 * Forwards the issues adapter's change notification to the owning IssuesFragment, which passes it
 * on to its IssuesListener.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

final class IssuesAdapterListener implements IssuesAdapter.IssueChangeListener {
  private final IssuesFragment issuesFragment;

  IssuesAdapterListener(IssuesFragment issuesFragment) {
    this.issuesFragment = issuesFragment;
  }

  @Override
  public void onIssuesChanged() {
    issuesFragment.notifyListener();
  }
}
