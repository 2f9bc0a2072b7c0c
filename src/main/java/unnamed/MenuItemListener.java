/*
 * Ties a popup menu to the app it was opened for, so a chosen item reaches
 * AppsListFragment.onMenuItemSelected with that app. The returned boolean tells whether the click
 * is consumed.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final AppsListFragment fragment;
  private final ScannableAppInfo app;

  MenuItemListener(AppsListFragment fragment, ScannableAppInfo app) {
    this.fragment = fragment;
    this.app = app;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return fragment.onMenuItemSelected(app, item);
  }
}
