/*
 * Receives the loaded app list and hands it to AppsListFragment.onAppsLoaded; the cast requires
 * the stream to emit a List of ScannableAppInfo.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;

final class ListObserver implements Consumer {
  private final AppsListFragment fragment;

  ListObserver(AppsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object apps) {
    fragment.onAppsLoaded((List<ScannableAppInfo>) apps);
  }
}
