/*
 * Robolectric tests of the "Your apps" screen reached from the main menu. The screen has tabs for
 * user-installed, system and recently used apps, per-tab sort menus, a details screen with launch
 * and uninstall buttons, an uninstall entry in each row's popup menu, and a usage access prompt.
 * install() fakes a package plus a usage record in the shadow services, and openYourApps() builds
 * the menu activity and navigates to the screen. tab(), list(), names() and row() then read rows
 * from a tab's RecyclerView after forcing a layout. setUp makes Rx computation work run
 * immediately, so lists are filled once the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.common.activity.AppDetailsActivity;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowUsageStatsManager;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The app under test ("Security", no update time, never used) is a user app here too.
 */
@RunWith(RobolectricTestRunner.class)
public class YourAppsTest {

    /**
     * One hour in milliseconds, used to offset update and last-use times from now.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Short names for the tab types; tab() also uses them to find each tab's fragment.
     */
    private static final ScannableAppInfo.Type USER = ScannableAppInfo.Type.USER_INSTALLED;
    private static final ScannableAppInfo.Type SYSTEM = ScannableAppInfo.Type.SYSTEM_APPS;
    private static final ScannableAppInfo.Type RECENT = ScannableAppInfo.Type.RECENTLY_USED;

    private Application app;
    private MainMenuActivity menu;

    @Before
    public void setUp() {
        TestUtils.clearPrefs();
        app = RuntimeEnvironment.getApplication();
        // Computation-scheduled work runs on the calling thread, so app loading finishes before
        // the test reads the lists.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        // The sort direction lives on the enum constants, shared by every test.
        for (ScannableAppInfo.SortType sort : ScannableAppInfo.SortType.values()) {
            // Every sort starts with ascending off, so a direction flipped in one test does not
            // change the order another test expects.
            sort.setAscending(false);
        }
        // Drains the started-activity queue so later getNextStartedActivity calls see only what
        // the test itself causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the app's start opened
        }
    }

    @After
    public void tearDown() {
        // Restores the default Rx schedulers after each test.
        RxJavaHooks.reset();
    }

    /**
     * Each fake app gets version "2.1" and a label; FLAG_SYSTEM puts it in the system tab instead
     * of the user tab.
     */
    private void install(String pkg, String label, boolean system, long updated, long used) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The usage record's last-used time drives the recent tab; a value of 0 leaves the app far
        // outside the last day.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(used - 1).setLastTimeStamp(used).setLastTimeUsed(used).build());
    }

    private void installTestApps() {
        // Ages traced from now: Beta updated 2h and used 1h ago, alpha updated 5h and used 30h
        // ago, Settings used 2h ago, Clock used 3h ago, so only alpha misses the last day.
        long now = System.currentTimeMillis();
        install("com.example.beta", "Beta", false, now - 2 * HOUR, now - HOUR);
        install("com.example.alpha", "alpha", false, now - 5 * HOUR, now - 30 * HOUR);
        install("com.android.settings", "Settings", true, now - 7 * HOUR, now - 2 * HOUR);
        install("com.example.clock", "Clock", true, now - 8 * HOUR, now - 3 * HOUR);
    }

    private void addScreen(String pkg, String action, String category) {
        // Registers an exported activity named pkg + ".Main" with one intent filter, so intents
        // for that action and category resolve to it.
        ComponentName screen = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen).exported = true;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Usage access can be asked for in the settings, and is given or not. */
    private void setUsageAccess(boolean granted) {
        // The usage access settings screen must resolve for the app to offer it; the app-op mode
        // decides whether usage stats can be read.
        addScreen("com.android.settings", Settings.ACTION_USAGE_ACCESS_SETTINGS, Intent.CATEGORY_DEFAULT);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    private void openYourApps() {
        // Each call builds a fresh MainMenuActivity and replaces the field; idling runs the
        // fragment work that the navigation click posts.
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.navYourApps.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppsListFragment tab(ScannableAppInfo.Type type) {
        for (Fragment f : menu.getCurrentScreen().getChildFragmentManager().getFragments()) {
            // Matches a tab by its apps type; a tab whose fragment has not been created fails with
            // an AssertionError.
            if (f instanceof AppsListFragment && ((AppsListFragment) f).getAppsType() == type) {
                return (AppsListFragment) f;
            }
        }
        throw new AssertionError(type + " tab not shown");
    }

    private RecyclerView list(ScannableAppInfo.Type type) {
        RecyclerView list = tab(type).getBinding().list;
        // A RecyclerView attaches rows only after measure and layout; 1000 by 4000 pixels is
        // enough for every row of these short lists, so the child count equals the rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private List<String> names(ScannableAppInfo.Type type) {
        RecyclerView list = list(type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names come back in display order, which is what the sort assertions compare.
            names.add(((AppItemBinding) DataBindingUtil.getBinding(list.getChildAt(i))).nameView.getText().toString());
        }
        return names;
    }

    private AppItemBinding row(ScannableAppInfo.Type type, String name) {
        RecyclerView list = list(type);
        for (int i = 0; i < list.getChildCount(); i++) {
            AppItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (name.equals(row.nameView.getText().toString())) {
                return row;
            }
        }
        // On failure the message lists the rows that are present.
        throw new AssertionError(name + " not in " + names(type));
    }

    private void sort(int menuItem) {
        // clickMenuItem returns false when the item is missing from the options menu, failing the
        // test.
        assertTrue(shadowOf(menu).clickMenuItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppDetailsActivity openDetails(String name) {
        // The click must start AppDetailsActivity, whose intent is then used to build that
        // activity here.
        row(USER, name).getRoot().performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), started.getComponent().getClassName());
        return showDetails(started, name);
    }

    /**
     * Opens the details screen and waits for its app's details: their size lookup runs on a
     * worker thread and answers through the main looper.
     */
    private static AppDetailsActivity showDetails(Intent intent, String name) {
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        AppDetailsBinding binding = DataBindingUtil.getBinding(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        // Polls up to 10000 rounds, each idling the main looper, flushing bindings and sleeping 1
        // ms, until fieldTenText shows the app's name.
        for (int i = 0; !name.equals(binding.fieldTenText.getText().toString()); i++) {
            assertTrue("timed out", i < 10000);
            shadowOf(Looper.getMainLooper()).idle();
            binding.executePendingBindings();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return details;
    }

    @Test
    public void yourAppsListsUserSystemAndRecentAppsInTheirTabs() {
        installTestApps();
        setUsageAccess(true);
        openYourApps();
        // Names compare without regard to case, so lowercase "alpha" sorts before "Beta".
        assertEquals(Arrays.asList("alpha", "Beta", "Security"), names(USER));
        assertEquals(Arrays.asList("Clock", "Settings"), names(SYSTEM));
        // Used in the last day, most recent first.
        assertEquals(Arrays.asList("Beta", "Settings", "Clock"), names(RECENT));
        assertEquals("2.1", row(USER, "Beta").versionView.getText().toString());
        TabLayout tabs = (TabLayout) menu.findViewById(R.id.tl_your_apps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The recent tab is at index 2, which the sort test relies on when it switches tabs.
        assertEquals(Arrays.asList("System", "Installed", "Recently used"), titles);
    }

    @Test
    public void theMenuSortsByUpdateTimeNewestFirstAndByNameAndTheChoiceIsKeptPerTab() {
        installTestApps();
        setUsageAccess(true);
        openYourApps();
        // Newest first; the app under test, with no update time, last.
        sort(R.id.sort_by_update_ts);
        // Beta updated 2h ago, then alpha updated 5h ago, then the app under test with no update
        // time.
        assertEquals(Arrays.asList("Beta", "alpha", "Security"), names(USER));
        // gamma was updated an hour ago and last used at time 0, so it joins the user tab but
        // never the recent one.
        install("com.example.gamma", "gamma", false, System.currentTimeMillis() - HOUR, 0);
        openYourApps();
        // The update-time choice survives reopening in the user tab while the system tab stays
        // sorted by name, so each tab keeps its own sort.
        assertEquals(Arrays.asList("gamma", "Beta", "alpha", "Security"), names(USER));
        assertEquals(Arrays.asList("Clock", "Settings"), names(SYSTEM));
        sort(R.id.sort_by_name);
        assertEquals(Arrays.asList("alpha", "Beta", "gamma", "Security"), names(USER));

        // The recently used tab's menu sorts by name or by last use.
        ((ViewPager) menu.findViewById(R.id.vp_your_apps)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(menu).getOptionsMenu().findItem(R.id.sort_by_update_ts));
        sort(R.id.sort_by_name);
        assertEquals(Arrays.asList("Beta", "Clock", "Settings"), names(RECENT));
        sort(R.id.sort_by_last_usage);
        // Last use puts Beta (1h) before Settings (2h) and Clock (3h).
        assertEquals(Arrays.asList("Beta", "Settings", "Clock"), names(RECENT));
    }

    @Test
    public void anAppsDetailsLaunchAndUninstallIt() {
        installTestApps();
        addScreen("com.example.beta", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        openYourApps();
        AppDetailsActivity details = openDetails("Beta");
        // The package reaches the details screen in the "EXTRA_PACKAGE_NAME" extra.
        assertEquals("com.example.beta", details.getIntent().getStringExtra("EXTRA_PACKAGE_NAME"));
        assertEquals(app.getString(R.string.app_details_title), details.getSupportActionBar().getTitle());

        details.findViewById(R.id.btn_app_launch).performClick();
        // Launch starts the launcher activity registered for Beta at the start of this test.
        assertEquals(new ComponentName("com.example.beta", "com.example.beta.Main"),
                shadowOf(details).getNextStartedActivity().getComponent());

        details.findViewById(R.id.btn_app_uninstall).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:com.example.beta", uninstall.intent.getDataString());
        // The details screen's uninstall uses request code 1224, while the row menu uses 1223.
        assertEquals(1224, uninstall.requestCode);
        // Cancelled: the app is still there and so is its screen.
        shadowOf(details).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        assertFalse(details.isFinishing());
        shadowOf(app.getPackageManager()).deletePackage("com.example.beta");
        shadowOf(details).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
    }

    @Test
    public void aSystemAppOrOneWithoutLauncherOffersNeitherButton() {
        installTestApps();
        openYourApps();
        // alpha has no launcher activity, so launch is hidden; as a user app it can still be
        // uninstalled.
        AppDetailsActivity details = openDetails("alpha");
        assertEquals(View.GONE, details.findViewById(R.id.btn_app_launch).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_app_uninstall).getVisibility());

        // The first system row is Clock under the name sort, and its details hide the uninstall
        // button.
        list(SYSTEM).getChildAt(0).performClick();
        details = showDetails(shadowOf(app).getNextStartedActivity(), "Clock");
        assertEquals("com.example.clock", details.getIntent().getStringExtra("EXTRA_PACKAGE_NAME"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_app_uninstall).getVisibility());
    }

    @Test
    public void aRowsMenuUninstallsTheAppAndTheTabsDropIt() {
        installTestApps();
        setUsageAccess(true);
        openYourApps();
        assertNotNull(row(USER, "Beta").removeButton.getDrawable());
        row(USER, "Beta").removeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's menu: app info, uninstall, store page (remove from whitelist hidden).
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Position 1 is the second menu entry, uninstall, in the order listed above.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        ShadowActivity.IntentForResult uninstall = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:com.example.beta", uninstall.intent.getDataString());
        // The request comes from a fragment, and the support library puts the fragment's index
        // above the low 16 bits, so only those bits hold the code.
        assertEquals(1223, uninstall.requestCode & 0xffff);
        shadowOf(menu).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Beta leaves both tabs on the OK result alone, since the shadow package manager still
        // holds it; the recent tab keeps the last-use order of Settings, then Clock.
        assertEquals(Arrays.asList("alpha", "Security"), names(USER));
        assertEquals(Arrays.asList("Settings", "Clock"), names(RECENT));
    }

    @Test
    public void theRecentTabAsksForUsageAccessUntilItIsGiven() {
        installTestApps();
        setUsageAccess(false);
        openYourApps();
        // Without usage access the recent tab stays visible with no rows, and its button opens the
        // usage access settings registered by setUsageAccess.
        AppsListFragmentBinding recent = tab(RECENT).getBinding();
        assertEquals(View.VISIBLE, recent.root.getVisibility());
        assertEquals(0, recent.list.getAdapter().getItemCount());
        recent.permissionButton.performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
