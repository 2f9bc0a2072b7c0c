/*
 * Receives the built support report and passes it to AppsCategoriesFragment.sendReport, which
 * opens an email with it.
 */
package unnamed;

final class ReportObserver implements Consumer {
  private final AppsCategoriesFragment fragment;

  ReportObserver(AppsCategoriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object report) {
    fragment.sendReport((String) report);
  }
}
