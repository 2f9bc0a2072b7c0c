/*
 * Carries the instance that was reloaded, so when new info arrives onAppChanged can mark that
 * exact instance's row for redraw.
 */
package unnamed;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class ItemUpdateObserver implements Consumer {
  private final AppsListFragment fragment;
  private final ScannableAppInfo app;

  ItemUpdateObserver(AppsListFragment fragment, ScannableAppInfo app) {
    this.fragment = fragment;
    this.app = app;
  }

  @Override
  public void accept(Object newApp) {
    fragment.onAppChanged(app, (ScannableAppInfo) newApp);
  }
}
