package unnamed;

final class ScanErrorObserver implements csq {
  private final IssuesFragment issuesFragment;
  ScanErrorObserver(IssuesFragment issuesFragment) {
    this.issuesFragment = issuesFragment;
  }

  @Override
  public void a(Object error) {
    // Expects a Throwable; any other payload throws ClassCastException.
    issuesFragment.onScanError((Throwable) error);
  }
}
