/*
 * Passes each selected page index to AppsCategoriesFragment.onOptionsChanged, which invalidates
 * the options menu.
 */
package unnamed;

final class MenuRefreshObserver implements Consumer{
  private final AppsCategoriesFragment fragment;

  MenuRefreshObserver(AppsCategoriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object currentItem) {
    fragment.onOptionsChanged((Integer) currentItem);
  }
}
