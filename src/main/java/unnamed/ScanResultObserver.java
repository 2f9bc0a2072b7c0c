package unnamed;

final class ScanResultObserver implements csq {
  private final IssuesFragment issuesFragment;

  ScanResultObserver(IssuesFragment issuesFragment) {
    this.issuesFragment = issuesFragment;
  }

  @Override
  public void a(Object scanResult) {
    // Casts each event to ScanState; any other type throws ClassCastException.
    issuesFragment.onScanResult((ScanEvents.ScanState) scanResult);
  }
}
