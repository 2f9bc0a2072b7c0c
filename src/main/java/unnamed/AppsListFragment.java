/*
 * Shows one app category as a list. The category travels in the arguments, and onStart either
 * shows the permission view or loads the apps from AppsListPresenter off the main thread into an
 * AppsAdapter. As the adapter's listener it answers selection and sort queries, opens app details
 * and a per-row popup menu, and reloads rows whose path is missing. A BehaviorSubject fed with the
 * list's scroll states makes reloaded rows redraw only while scrolling is idle. Uninstalls go
 * through a system screen, and their result is sent to the parent AppsCategoriesFragment, which
 * removes the package from the cached tabs.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.common.activity.AppDetailsActivity;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class AppsListFragment extends BindingFragment<AppsListFragmentBinding> implements
    AppsAdapter.AppActionListener {

  /**
   * Argument key under which newInstance stores the type's enum name; getAppsType reads it back.
   */
  private static final String KEY_APPS_TYPE = "KEY_APPS_TYPE";
  private final AppsListPresenter repository = new AppsListPresenter();
  private final AppsAdapter adapter = new AppsAdapter(this);
  /**
   * Held weakly so this tab doesn't keep the parent listener alive; every use checks both the
   * reference and its target for null.
   */
  private WeakReference<AppsPagerAdapter.TypeListener> pagerListener;
  /**
   * Starts true and turns false once onAppsLoaded runs; onViewCreated hands it to the binding as
   * hasPermission.
   */
  private final ObservableBoolean loading = new ObservableBoolean(true);
  /**
   * True when the last load returned no apps; it is bound as showRationale.
   */
  private final ObservableBoolean empty = new ObservableBoolean(false);
  /**
   * Latest scroll state of the list. It is null until the first state is emitted and is created
   * anew in each onViewCreated.
   */
  private BehaviorSubject<Integer> loadState;

  public static AppsListFragment newInstance(ScannableAppInfo.Type type) {
    AppsListFragment fragment = new AppsListFragment();
    Bundle arguments = new Bundle();
    arguments.putString(KEY_APPS_TYPE, type.name());
    fragment.setArguments(arguments);
    return fragment;
  }

  @SuppressWarnings("ConstantConditions")
  private void requestUninstall(String appPackageName) {
    // The package name is saved before the uninstall screen opens, because onActivityResult for
    // request code 1223 reads it back from these preferences instead of from the result. Mode 0 is
    // private.
    getActivity().getPreferences(0).edit()
        .putString("mwb_last_deleted_app", appPackageName).apply();
    Uri packageUri = Uri.parse("package:" + appPackageName);
    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
    startActivityForResult(uninstallIntent, 1223);
  }

  private void removeFromWhitelist(ScannableAppInfo appInfo) {
    // Acts only on a whitelisted app: it rescans the app, clears the flag and redraws that exact
    // instance's row.
    if (ScannerApi.isAppWhitelisted(appInfo)) {
      ScannerApi.scanApp(appInfo);
      appInfo.setWhitelisted(false);
      // Selecting and then refreshing is how the adapter redraws one instance.
      adapter.selectApp(appInfo);
      adapter.refreshSelectedApps();
    }
  }

  private boolean needsPermission() {
    // Permission is needed only on devices that support usage access and have not granted it.
    return PermissionsHelper.isUsageAccessSupported() && !PermissionsHelper.isUsageAccessGranted();
  }

  private void showProgress() {
    getBinding().root.setVisibility(View.VISIBLE);
  }

  private void hideProgress() {
    getBinding().root.setVisibility(View.GONE);
  }

  private void loadApps() {
    if (pagerListener != null && pagerListener.get() != null) {
      // Tells the parent that a load is starting, which hides its options menu until onAppsLoaded
      // or onAppsLoadError reports the end.
      pagerListener.get().onTypeSelected(getAppsType());
    }

    loading.set(true);
    // The query runs on the computation scheduler and its result comes back on the main thread.
    // There ListObserver passes the list to onAppsLoaded and LoadErrorObserver passes failures to
    // onAppsLoadError. bindToLifecycle drops the subscription when the fragment's lifecycle ends.
    repository
        .getScannableAppsOfType(getAppsType())
        .toObservable()
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ListObserver(this), new LoadErrorObserver(this));
  }

  private void requestPermission() {
    // The click does nothing once access is granted, or on devices without usage access.
    if (needsPermission()) {
      PermissionsHelper.requestUsageAccess(this);
    }
  }

  /*package*/
  final void onPermissionButtonClick(View button) {
    requestPermission();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_apps_list;
  }

  @Override
  protected String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_apps_list, getAppsType().getAnalyticsTag());
  }

  @Override
  public final ScannableAppInfo.Type getAppsType() {
    // Parses the stored name on each call, so it needs the arguments set by newInstance.
    return ScannableAppInfo.Type.valueOf(getArguments().getString(KEY_APPS_TYPE));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Same request code as requestUninstall. An empty default means nothing was stored, and the
      // cast requires this tab to live inside AppsCategoriesFragment.
      case 1223:
        String app = getActivity().getPreferences(0).getString(
            "mwb_last_deleted_app", "");

        if (!AppActions.isNullOrEmpty(app)) {
          ((AppsCategoriesFragment) getParentFragment()).removeApp(app);
        }
        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getBinding().list.setLayoutManager(new LinearLayoutManager(getActivity()));
    getBinding().list.setHasFixedSize(true);
    getBinding().list.setAdapter(adapter);
    getBinding().permissionButton.setOnClickListener(new ViewClickListener(this));
    getBinding().setHasPermission(loading);
    getBinding().setShowRationale(empty);

    // A fresh subject for this view. Scroll states flow into it; it keeps the latest one for
    // onAppChanged and, through SelectionObserver, flushes pending redraws on each state change.
    // Its errors are logged through onScanError.
    loadState = BehaviorSubject.create();
    RxRecyclerView
        .scrollStateChanges(getBinding().list)
        .compose(bindToLifecycle())
        .subscribe((Observer) loadState);
    loadState.subscribe(new SelectionObserver(this), new ErrorObserver(this));
  }

  @Override
  public void onStart() {
    super.onStart();

    // Only the recently-used tab depends on usage access. Without access, the root view is shown
    // and no load starts. Every other case, including this tab once access is granted, loads again
    // on each start.
    if (getAppsType() == ScannableAppInfo.Type.RECENTLY_USED && needsPermission()) {
      showProgress();
    } else {
      hideProgress();
      loadApps();
    }
  }

  @Override
  public void onAppClick(ScannableAppInfo appInfo) {
    AppDetailsActivity.start(getBaseActivity(), appInfo);
  }

  @Override
  public void onAppMenuClick(View menuButton, ScannableAppInfo appInfo) {
    // Rows without an app path get no menu; these are the rows bindViewHolder sends for reload.
    if (!StringUtils.isEmpty(appInfo.getAppPath())) {
      PopupMenu menu = new PopupMenu(menuButton.getContext(),
          menuButton, Gravity.TOP);

      MenuInflater menuInflater = menu.getMenuInflater();

      // System apps get their own menu. For user apps the delete item is hidden when uninstall is
      // restricted, and the store item is titled for the store the device uses.
      if (AppActions.isSystemApp(appInfo)) {
        menuInflater.inflate(R.menu.menu_system_app, menu.getMenu());
      } else {
        menuInflater.inflate(R.menu.menu_user_app, menu.getMenu());
        boolean hidden = AppActions.isUninstallRestricted(appInfo.getPackageName());
        menu.getMenu().findItem(R.id.btn_menu_app_delete).setVisible(!hidden);
        menu
            .getMenu()
            .findItem(R.id.btn_menu_app_in_gplay)
            .setTitle(DeviceUtils.isAmazonDevice() ? R.string.open_in_app_store : R.string.open_in_play_store);
      }

      // Both menus must contain this item, since findItem is used without a null check. The item
      // shows only for whitelisted apps.
      menu.getMenu().findItem(R.id.btn_menu_app_remove_from_wl).setVisible(ScannerApi.isAppWhitelisted(appInfo));
      menu.setOnMenuItemClickListener(new MenuItemListener(this, appInfo));
      menu.show();
    }
  }

  /*package*/
  final boolean onMenuItemSelected(ScannableAppInfo appInfo, MenuItem menuItem) {
    int menuId = menuItem.getItemId();

    // Unknown ids fall through and the method still returns true, so every click counts as
    // handled.
    switch (menuId) {
      case R.id.btn_menu_app_info:
        AppActions.openAppInfo(getActivity(), appInfo.getPackageName());
        break;
      case R.id.btn_menu_app_delete:
        requestUninstall(appInfo.getPackageName());
        break;
      case R.id.btn_menu_app_in_gplay:
        AppActions.openInStore(getActivity(), appInfo.getPackageName());
        break;
      case R.id.btn_menu_app_remove_from_wl:
        removeFromWhitelist(appInfo);
        break;
    }

    return true;
  }

  @Override
  public void onAppReloadRequested(ScannableAppInfo app) {
    // Reloads off the main thread. ItemUpdateObserver gets the result together with the old
    // instance, and ScanErrorObserver sends failures to onStateError, which logs them.
    repository.loadAppInfo(app).toObservable()
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ItemUpdateObserver(this, app), new ScanErrorObserver(this));
  }

  @Override
  public Boolean isAppSelected(ScannableAppInfo app) {
    // Selection state is the presenter's enabled flag for the app.
    return repository.isAppEnabled(app);
  }

  @Override
  public Triple<List<ScannableAppInfo>, ScannableAppInfo.SortType, ScannableAppInfo.Type> getSortSource() {
    // AppsAdapter.sortApps calls this applier with its list, the sort type and this tab's type.
    return repository.createSortApplier();
  }

  public void setPagerListener(AppsPagerAdapter.TypeListener listener) {
    this.pagerListener = new WeakReference<>(listener);
  }

  public void removeApp(String removedApp) {
    adapter.removeApp(removedApp);
  }

  /*package*/
  final void onAppChanged(ScannableAppInfo oldValue, ScannableAppInfo newValue) {
    // The old instance is marked now but redrawn only while the list is idle. During a scroll it
    // stays marked until the next state change finds the list idle.
    adapter.selectApp(oldValue);

    if (loadState.getValue() != null) {
      switch (loadState.getValue()) {
        case RecyclerView.SCROLL_STATE_IDLE:
          adapter.refreshSelectedApps();
          break;
      }
    }
  }

  /*package*/
  final void onScanError(Throwable throwable) {
    AppLogger.logThrowableOnly(this, throwable);
  }

  /*package*/
  final void onAppsLoadError(Throwable throwable) {
    if (pagerListener != null && pagerListener.get() != null) {
      // A failure also ends the loading phase for the parent, so its menu comes back even though
      // no list arrived.
      pagerListener.get().onTypeUnselected(getAppsType());
    }

    AppLogger.logThrowableOnly(this, throwable);
  }

  /*package*/
  final void onAppsLoaded(List<ScannableAppInfo> apps) {
    // Fills the adapter before the flags change, so the list is ready when the bound views leave
    // the loading state. The parent then turns its menu back on.
    adapter.setApps(apps);
    loading.set(false);
    empty.set(apps.isEmpty());

    if (pagerListener != null && pagerListener.get() != null) {
      pagerListener.get().onTypeUnselected(getAppsType());
    }
  }

  /*package*/
  final void onStateError(Throwable throwable) {
    AppLogger.logThrowableOnly(this, throwable);
  }

  /*package*/
  final void onLoadStateChanged(Integer newState) {
    // Reads the subject's current value, which is the latest scroll state, and flushes pending
    // redraws when it is idle.
    if (loadState.getValue() != null) {
      switch (loadState.getValue()) {
        case RecyclerView.SCROLL_STATE_IDLE:
          adapter.refreshSelectedApps();
          break;
      }
    }
  }

  public void sortApps(ScannableAppInfo.SortType sort) {
    // Scrolling to the top keeps the first row of the new order in view.
    adapter.sortApps(sort);
    getBinding().list.scrollToPosition(0);
  }
}
