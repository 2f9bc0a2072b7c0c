/*
 * Displays permission groups and decides whether to reuse saved scan results or start a new scan.
 * When the view is created, a scanner is made and the loading state shown. The saved groups are
 * then loaded and hashed against the installed package names on the I/O scheduler, and the result
 * is compared on the main thread. A matching stored hash with non-empty groups shows the sorted
 * groups. Anything else starts a scan, whose results return through ScanListenerImpl into
 * setPermissionGroups. Pull-to-refresh always rescans.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.PermissionGroupAppsListActivity;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.util.Prefs;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivacyAuditFragment extends BindingFragment<PrivacyAuditFragmentBinding> {

    private PermissionScanner scanner;

    private Subscription loadSubscription;
    /**
     * Written by ScanListenerImpl when results load, so onDestroyView can unsubscribe it with the
     * load subscription.
     */
    public Subscription scanSubscription;

    /**
     * Set on the I/O thread by computeScanHash before the main thread reads it in
     * onScanKeyChanged. It is replaced by scan results.
     */
    private List<PermissionGroup> permissionGroups;
    private PermissionGroupAdapter adapter;

    /**
     * Bound as the layout's view model. Its loading, scan-requested and show-results flags are
     * kept mutually exclusive.
     */
    private final ScanViewState viewState = new ScanViewState();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_am_privacy_audit;
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_privacy_audit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainMenuActivity) getActivity()).setToolbar(getBinding().toolbar.toolbar);
        ActionBar actionBar = ((MainMenuActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ((MainMenuActivity) getActivity()).syncDrawerToggle();
        getBinding().setViewModel(viewState);
        getBinding().toolbar.toolbarTitle.setText(R.string.title_privacy_audit);
        getBinding().toolbar.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getBinding().toolbarLayout.setTitle(HydraApp.getStringRes(R.string.title_privacy_audit));
        getBinding().toolbarLayout.setContentScrimResource(R.color.dark_sky_blue);
        getBinding().toolbarLayout.setStatusBarScrimColor(Color.TRANSPARENT);
        getBinding().refreshLayout.setColorSchemeResources(R.color.cBlue);
        getBinding().refreshLayout.setDistanceToTriggerSync(500);
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this));
        getBinding().toolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        getBinding().toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        setupRecyclerView();
        return getBinding().getRoot();
    }

    /**
     * Stopping cancels a running task, so a scan interrupted here saves nothing and its stored
     * hash stays at the in-progress marker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanner != null) {
            scanner.stopScan();
            scanner = null;
        }
    }

    /**
     * Unsubscribing here stops results being delivered into a destroyed view. The scan task itself
     * runs on until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SubscriptionUtils.unsubscribe(loadSubscription);
        SubscriptionUtils.unsubscribe(scanSubscription);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scanner must exist before loading, because a hash mismatch in onScanKeyChanged calls
        // startScan.
        createScanner();
        showLoading();
        loadSubscription = loadPermissionGroups();
    }

    private Subscription loadPermissionGroups() {
        // Both the load and the hash computation run on the I/O scheduler. Only the hash reaches
        // the main thread, and any error is just logged.
        return Observable.fromCallable(InstalledAppsLoader.INSTANCE)
                .map(new ScanHashMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ScanHashConsumer(this), ErrorLogger.INSTANCE);
    }

    final void onHashLoaded(final String hash) {
        onScanKeyChanged(hash);
    }

    private void onScanKeyChanged(final String hash) {
        String scanHash = Prefs.getString("KEY_SCANNED_APPS_MD5");
        // The stored hash is "-1" while a scan is in progress, so an interrupted scan never
        // matches. A matching hash with an empty group list still triggers a rescan.
        if (hash.equals(scanHash) && !permissionGroups.isEmpty()) {
            showRefreshedResults();
            sortAndShowGroups();
        } else {
            showCachedResults();
            startScan();
        }
    }

    private void setupRecyclerView() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        getBinding().recyclerView.setHasFixedSize(true);
        // The adapter starts without groups until sortAndShowGroups replaces them.
        adapter = new PermissionGroupAdapter(null);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GroupClickListener(this));
    }

    private void sortAndShowGroups() {
        // Sorts the held list in place, so the caller's list is reordered too.
        Collections.sort(permissionGroups, PermissionGroup.appsCountComparator());
        adapter.replaceGroups(permissionGroups);
    }

    /**
     * Called on the I/O thread both when loading and when saving results. It also updates the
     * bound total from that thread.
     */
    final String computeAppsMd5() {
        List<PackageInfo> list = PackageUtils.getInstalledPackages();
        viewState.setTotal(list.size());
        StringBuilder sb = new StringBuilder();
        for (PackageInfo app : list) {
            // Names are joined without a separator and in the order returned. Packages "a" and
            // "bc" hash the same as "ab" and "c", while a change in order changes the hash.
            sb.append(app.packageName);
        }
        return MbStringUtils.md5(sb.toString());
    }

    private void showLoading() {
        viewState.setLoading(true);
    }

    private void showCachedResults() {
        getBinding().refreshLayout.setRefreshing(false);
        // Setting scan-requested clears the loading and results flags in the view state.
        viewState.setScanRequested(true);
    }

    private void showRefreshedResults() {
        getBinding().refreshLayout.setRefreshing(false);
        viewState.setShowResults(true);

    }

    private void createScanner() {
        // The old scanner is stopped before being replaced, so its task no longer reports to this
        // fragment.
        if (scanner != null) {
            scanner.stopScan();
        }
        scanner = new PermissionScanner(new ScanListenerImpl(this));
    }

    private void startScan() {
        scanner.startScan();
    }

    final String computeScanHash(final List permissionGroups) {
        this.permissionGroups = permissionGroups;
        return computeAppsMd5();
    }

    void setPermissionGroups(final List<PermissionGroup> permissionGroups) {
        this.permissionGroups = permissionGroups;
        // Without an activity the list is stored but nothing is shown. A later matching load can
        // then show it.
        if (getActivity() != null) {
            showRefreshedResults();
            sortAndShowGroups();
        }
    }

    final void onRefreshRequested() {
        showCachedResults();
        startScan();
    }

    final void onGroupClicked(final View v, final int position) {
        final PermissionGroup group = adapter.getGroup(position);
        // Groups with no apps do nothing when clicked. Otherwise the open is tracked with the app
        // count and the group's app list is opened.
        if (group.getAppsCount() != 0) {
            Analytics.trackUserOpened("PermissionGroup", MbStringUtils.capitalizeWords(HydraApp.getStringRes(group.getGroupData().nameResId)), Long.valueOf(group.getAppsCount()));
            PermissionGroupAppsListActivity.start(getBaseActivity(), group);
        }
    }

}
