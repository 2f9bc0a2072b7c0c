package unnamed;

/**
 * Logs failures that happen while reloading one app's info.
 */
final class ScanErrorObserver implements Consumer {
  private final AppsListFragment fragment;

  ScanErrorObserver(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object throwable) {
    fragment.onStateError((Throwable) throwable);
  }
}
