/*
 * Passes each new scroll state of the list to onLoadStateChanged, which flushes pending row
 * redraws when the list is idle.
 */
package unnamed;

final class SelectionObserver implements Consumer {
  private final AppsListFragment fragment;

  SelectionObserver(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object newState) {
    fragment.onLoadStateChanged((Integer) newState);
  }
}
