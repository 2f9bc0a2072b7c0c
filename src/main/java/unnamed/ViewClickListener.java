/*
 * Routes clicks on the permission button to AppsListFragment.onPermissionButtonClick, which
 * requests usage access when it is still needed.
 */
package unnamed;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
  private final AppsListFragment fragment;

  ViewClickListener(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onPermissionButtonClick(v);
  }
}
