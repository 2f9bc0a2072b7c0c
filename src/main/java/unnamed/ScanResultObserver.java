/*
 * Rx action that casts each emitted event to ScanEvents.ScanState and hands it to IssuesFragment;
 * any other event type throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

final class ScanResultObserver implements Action1 {
  private final IssuesFragment issuesFragment;

  ScanResultObserver(IssuesFragment issuesFragment) {
    this.issuesFragment = issuesFragment;
  }

  @Override
  public void call(Object scanResult) {
    issuesFragment.onScanResult((ScanEvents.ScanState) scanResult);
  }
}
