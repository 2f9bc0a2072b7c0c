/*
 * Hands errors from the pager's page-selection stream to AppsCategoriesFragment.logError, which
 * logs them.
 */
package unnamed;

final class PageErrorObserver implements Consumer {
  private final AppsCategoriesFragment fragment;

  PageErrorObserver(AppsCategoriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object throwable) {
    fragment.logError((Throwable) throwable);
  }
}
