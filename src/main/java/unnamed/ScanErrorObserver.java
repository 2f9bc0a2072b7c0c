package unnamed;

/**
 * Logs failures that happen while reloading one app's info, or hands a scan's error to the
 * issues list.
 */
final class ScanErrorObserver implements Consumer {
  private final AppsListFragment fragment;
  private final IssuesFragment issuesFragment;

  ScanErrorObserver(AppsListFragment fragment) {
    this.fragment = fragment;
    this.issuesFragment = null;
  }

  ScanErrorObserver(IssuesFragment issuesFragment) {
    this.fragment = null;
    this.issuesFragment = issuesFragment;
  }

  @Override
  public void accept(Object throwable) {
    if (issuesFragment != null) {
      // Expects a Throwable; any other payload throws ClassCastException.
      issuesFragment.onScanError((Throwable) throwable);
      return;
    }
    fragment.onStateError((Throwable) throwable);
  }
}
