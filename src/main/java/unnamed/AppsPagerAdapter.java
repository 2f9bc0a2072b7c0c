/*
 * Builds one AppsListFragment per app type for the categories pager and keeps weak references to
 * them by page position. Through these the host finds the current tab's fragment and passes on
 * removals. The tab order is fixed in the constructor: system apps, user-installed apps and,
 * unless DeviceUtils.isAmazonOnLollipop, recently used apps.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.HydraApp;

public class AppsPagerAdapter extends FragmentPagerAdapter {

  /**
   * Filled only in createFragment. FragmentPagerAdapter calls getItem only when its manager has no
   * fragment for a page, so fragments it restores are not in here.
   */
  private final SparseArray<WeakReference<AppsListFragment>> fragmentCache = new SparseArray<>();
  private final List<ScannableAppInfo.Type> types = new ArrayList<>();
  private final TypeListener listener;

  public AppsPagerAdapter(Fragment context, TypeListener listener) {
    super(context.getChildFragmentManager());
    this.listener = listener;
    types.add(ScannableAppInfo.Type.SYSTEM_APPS);
    types.add(ScannableAppInfo.Type.USER_INSTALLED);

    if (!DeviceUtils.isAmazonOnLollipop()) {
      types.add(ScannableAppInfo.Type.RECENTLY_USED);
    }
  }

  @Override
  public int getCount() {
    return types.size();
  }

  @Override
  public Fragment getItem(int position) {
    return createFragment(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return HydraApp.getStringRes(types.get(position).getTitleResId());
  }

  public void filterApps(String removedApp) {
    // Looks up keys 0 to size()-1 and passes the package to each fragment still reachable.
    for (int i = 0; i < fragmentCache.size(); i++) {
      WeakReference<AppsListFragment> ref = fragmentCache.get(i);
      if (ref != null && ref.get() != null) {
        ref.get().removeApp(removedApp);
      }
    }
  }

  public AppsListFragment getCachedFragment(int position) {
    WeakReference<AppsListFragment> ref = fragmentCache.get(position);
    return ref == null ? null : ref.get();
  }

  public int indexOfType(ScannableAppInfo.Type type) {
    int index = types.indexOf(type);
    // Example: USER_INSTALLED gives 1. RECENTLY_USED on a device where it was left out gets -1
    // from indexOf, so the method returns 0.
    return index < 0 ? 0 : index;
  }

  public interface TypeListener {
    void onTypeSelected(ScannableAppInfo.Type type);

    void onTypeUnselected(ScannableAppInfo.Type type);
  }

  public AppsListFragment createFragment(int position) {
    AppsListFragment fragment = AppsListFragment.newInstance(types.get(position));
    // The fragment holds this listener weakly.
    fragment.setPagerListener(listener);
    fragmentCache.put(position, new WeakReference<>(fragment));
    return fragment;
  }
}
