/*
 * Hosts the "your apps" screen: a ViewPager of AppsListFragment tabs built by AppsPagerAdapter,
 * with a toolbar whose options menu follows the current tab. Each page selection invalidates the
 * menu. onCreateOptionsMenu and onOptionsItemSelected then look up the current tab in the pager
 * cache to pick the menu and to send sorting to that tab. As a TypeListener it hides the menu
 * while a tab loads and shows it again when loading ends. Removal of an uninstalled package goes
 * from removeApp to the cached tabs, and the support report is built asynchronously and emailed
 * through sendReport.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.support.v4.view.RxViewPager;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

public class AppsCategoriesFragment extends ToolbarFragment implements AppsPagerAdapter.TypeListener {

  private AppsCategoriesFragmentBinding binding;
  private AppsPagerAdapter pagerAdapter;

  private void sendAppsToSupport() {
    // The built report reaches ReportObserver, which calls sendReport; any error goes to
    // LoggingObserver's shared instance.
    SupportHelper.getInstance().buildEmailReport()
        .subscribe(new ReportObserver(this), LoggingObserver.INSTANCE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_apps_categories;
  }

  @Override
  protected String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_apps_list_parent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Passes each result on to every child fragment, such as a list tab that started the uninstall
    // screen. getFragments can return null when no child has been added.
    List<Fragment> fragments = getChildFragmentManager().getFragments();

    if (fragments != null) {
      for (Fragment fragment : fragments) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The pager cache holds weak references, so the fragment can be null; in that case no items
    // are inflated on this pass.
    AppsListFragment fragment = pagerAdapter.getCachedFragment(binding.viewPager.getCurrentItem());

    if (fragment != null) {
      // The recently-used tab gets its own menu, and every other tab shares the installed-apps
      // menu.
      if (fragment.getAppsType() == ScannableAppInfo.Type.RECENTLY_USED) {
        inflater.inflate(R.menu.menu_am_your_running_apps, menu);
      } else {
        inflater.inflate(R.menu.menu_am_your_installed_apps, menu);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AppsCategoriesFragmentBinding.inflate(inflater, container, false);

    // The host must be a MainMenuActivity, or this cast throws ClassCastException.
    MainMenuActivity activity = (MainMenuActivity)getActivity();
    activity.syncDrawerToggle();

    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    AppsListFragment fragment = pagerAdapter.getCachedFragment(binding.viewPager.getCurrentItem());

    // Returning false leaves the selection to other handlers when the current tab's fragment can't
    // be reached.
    if (fragment == null) {
      return false;
    }

    switch (item.getItemId()) {
      case R.id.sort_by_name:
        fragment.sortApps(ScannableAppInfo.SortType.BY_NAME);
        return true;
      case R.id.sort_by_last_usage:
        fragment.sortApps(ScannableAppInfo.SortType.BY_LAST_USAGE);
        return true;
      case R.id.sort_by_update_ts:
        fragment.sortApps(ScannableAppInfo.SortType.BY_UPDATE_TS);
        return true;
      case R.id.send_apps_to_support:
        sendAppsToSupport();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onTypeSelected(ScannableAppInfo.Type type) {
    // AppsListFragment.loadApps calls this when a tab starts loading, so the sort menu stays off
    // until the load ends or fails; both of those call onTypeUnselected.
    setHasOptionsMenu(false);
  }

  @Override
  public void onTypeUnselected(ScannableAppInfo.Type type) {
    setHasOptionsMenu(true);
  }

  public void removeApp(String removedApp) {
    pagerAdapter.filterApps(removedApp);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    MainMenuActivity activity = (MainMenuActivity) getActivity();
    activity.navigateToInitialMenu(binding.toolbar.toolbar);

    ActionBar actionBar = activity.getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    activity.syncDrawerToggle();
    binding.toolbar.toolbarTitle.setText(R.string.title_your_apps);

    pagerAdapter = new AppsPagerAdapter(this, this);
    binding.viewPager.setAdapter(pagerAdapter);
    // Opens on the user-installed tab, which is index 1 in the pager's type order. indexOfType
    // would fall back to 0 if the type were missing.
    binding.viewPager.setCurrentItem(pagerAdapter.indexOfType(ScannableAppInfo.Type.USER_INSTALLED));

    // Each selected page index reaches onOptionsChanged, which invalidates the menu so
    // onCreateOptionsMenu runs again for the new tab. bindToLifecycle ends the subscription with
    // the fragment, and errors go to logError.
    RxViewPager.pageSelections(binding.viewPager)
        .compose(bindToLifecycle())
        .subscribe(new MenuRefreshObserver(this), new PageErrorObserver(this));
  }

  /*package*/
  final void sendReport(String report) {
    EmailHelper.sendEmail(getActivity(),
        getString(R.string.feedback_email),
        getString(R.string.user_apps_report),
        report);
  }

  /*package*/
  final void logError(Throwable throwable) {
    AppLogger.logThrowableOnly(this, throwable);
  }

  /*package*/
  final void onOptionsChanged(Integer currentItem) {
    // The index is not needed, because onCreateOptionsMenu reads the pager's current item itself.
    getActivity().supportInvalidateOptionsMenu();
  }
}
