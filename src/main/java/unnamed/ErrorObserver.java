/*
 * Passes each error from AppsListFragment's scroll-state subject to onScanError, which logs it.
 */
package unnamed;

final class ErrorObserver implements Consumer {
  private final AppsListFragment fragment;

  ErrorObserver(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object throwable) {
    fragment.onScanError((Throwable) throwable);
  }
}
