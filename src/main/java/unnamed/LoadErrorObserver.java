/*
 * Sends a failed apps load to onAppsLoadError, which restores the parent's menu and logs the
 * error.
 */
package unnamed;

final class LoadErrorObserver implements Consumer {
  private final AppsListFragment fragment;

  LoadErrorObserver(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object throwable) {
    fragment.onAppsLoadError((Throwable) throwable);
  }
}
