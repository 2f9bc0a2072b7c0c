/*
 * Drives the privacy audit end to end under Robolectric. Test apps with chosen permissions go into
 * the shadow package manager, the audit is opened from the main menu drawer, and its permission
 * group rows and each group's app list are read off laid-out RecyclerViews. The scan runs off the
 * main thread, so waitFor keeps idling the main looper until the adapters fill. Started activities
 * are never really launched: openGroup rebuilds the group screen from the recorded intent, and
 * action intents are read with getNextStartedActivity, which is why setUp drains the intents left
 * by app start. The last test drives PermissionScanner directly to check that stopping a scan
 * silences its callbacks and saves no groups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.PermissionGroupAppsListActivity;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The app under test takes part in the scan too: it asks for draw-over-apps, files, messages,
 * calls and phone identity, and its manifest names a device admin receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAuditTest {

    /**
     * Group names exactly as shown in a row's name text. Rows are compared as the name, then " /
     * ", then the count text.
     */
    private static final String LOCATION = "can track your location";
    private static final String OVERLAY = "can draw over other apps";
    private static final String ACCESSIBILITY = "use accessibility services";
    private static final String CAMERA = "can use your camera";

    private Application app;

    @Before
    public void setUp() {
        TestUtils.clearPrefs();
        app = RuntimeEnvironment.getApplication();
        // Work scheduled on the IO scheduler runs inline, so only the scan's own background thread
        // needs waiting for.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The manifest here names no version, and apps without one aren't listed in their groups.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable());
        // getNextStartedActivity pops one recorded intent per call. Draining here leaves only the
        // intents the test itself causes for later checks.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the app's start opened
        }
    }

    @After
    public void tearDown() {
        // Removes every RxJava hook, including the IO one set in setUp.
        RxJavaHooks.reset();
    }

    /**
     * Polls the condition, idling the main looper between checks so posted results reach the
     * adapters. It fails with "timed out" after 10 seconds of wall time.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Registers an app with the shadow package manager. The label is the last package segment, so
     * com.example.maps is listed as "maps". System apps get FLAG_SYSTEM, which the audit's counts
     * leave out: com.example.system asks for the camera, yet the camera group counts 1 app.
     */
    private void install(String pkg, boolean system, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable());
    }

    private void installTestApps() {
        install("com.example.camera", false, "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
        install("com.example.maps", false, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        install("com.example.overlay", false, "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.ACCESS_COARSE_LOCATION");
        install("com.example.system", true, "android.permission.CAMERA");
        // Marks a service of the overlay app as an enabled accessibility service, which puts that
        // app in the accessibility group.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "com.example.overlay/.Reader");
    }

    /**
     * A RecyclerView creates child views only once it is measured and laid out. These short lists
     * are expected to fit in 4000 px, so child index i is row i.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    /** Opens the privacy audit from the drawer and waits for its groups. */
    private static RecyclerView openAudit() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.navPrivacyAudit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = ((PrivacyAuditFragment) menu.getCurrentScreen()).getBinding().recyclerView;
        // The group list fills only after the scan or the saved groups arrive, hence the wait.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Each group row as "name / count". */
    private static List<String> groups(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            PermissionGroupAdapter.PermissionGroupViewHolder holder =
                    (PermissionGroupAdapter.PermissionGroupViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // Forces the row's binding to write its name and count now, since bindings apply
            // lazily.
            holder.binding.executePendingBindings();
            rows.add(holder.binding.groupName.getText() + " / " + holder.binding.appCount.getText());
        }
        return rows;
    }

    private static void tapGroup(RecyclerView list, String name) {
        List<String> rows = groups(list);
        for (int i = 0; i < rows.size(); i++) {
            // Matching on the name followed by " /" keeps one group name from matching another
            // that merely starts with it.
            if (rows.get(i).startsWith(name + " /")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The error lists every row, so a missing group shows what was listed instead.
        throw new AssertionError(name + " not in " + rows);
    }

    /** Opens the group's app list as the audit started it and waits for its apps. */
    private PermissionGroupAppsListActivity openGroup(RecyclerView audit, String name, int apps) {
        tapGroup(audit, name);
        // The click only records the intent. The group screen is built from it by hand, so it sees
        // the same extras the audit passed.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionGroupAppsListActivity.class.getName(), started.getComponent().getClassName());
        PermissionGroupAppsListActivity screen = Robolectric.buildActivity(PermissionGroupAppsListActivity.class, started).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.permission_group_apps_list);
        // Row 0 of the app list is a header, so a group of n apps fills n + 1 items.
        waitFor(() -> list.getAdapter().getItemCount() == apps + 1);
        return screen;
    }

    private static List<String> appRows(PermissionGroupAppsListActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.permission_group_apps_list);
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Row 0 reads its header text; the other rows read the app name.
            TextView text = (TextView) list.getChildAt(i).findViewById(i == 0 ? R.id.list_header_text : R.id.name);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    private static List<Integer> shownActions(PermissionGroupAppsListActivity screen) {
        List<Integer> shown = new ArrayList<>();
        // Checked in this fixed order, so the expected lists compare by position.
        for (int id : new int[] {R.id.permission_group_apps_device_admin, R.id.permission_group_apps_block_screen,
                R.id.permission_group_apps_accessibility}) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        return shown;
    }

    private String nextStartedAction() {
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    @Test
    public void theAuditGroupsTheInstalledAppsAndEachGroupListsItsAppsWithTheirActions() {
        installTestApps();
        RecyclerView audit = openAudit();
        List<String> groups = groups(audit);
        // The two largest groups lead. Location comes first with camera, maps and overlay, then
        // draw-over with the overlay app and the app under test.
        assertEquals(Arrays.asList(LOCATION + " / 3 apps", OVERLAY + " / 2 apps"), groups.subList(0, 2));
        assertTrue(groups.toString(), groups.contains(CAMERA + " / 1 apps"));
        assertTrue(groups.toString(), groups.contains(ACCESSIBILITY + " / 1 apps"));

        PermissionGroupAppsListActivity location = openGroup(audit, LOCATION, 3);
        // The group reaches the app list as the serializable "permission_group" extra.
        assertEquals(PermissionGroupData.CAN_TRACK_LOCATION, location.getIntent().getSerializableExtra("permission_group"));
        assertEquals(app.getString(R.string.title_privacy_audit), location.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(LOCATION, "camera", "maps", "overlay"), appRows(location));
        // The location group offers none of the three actions.
        assertEquals(new ArrayList<Integer>(), shownActions(location));
        // Lays the list out again so that child 2 exists before it is clicked; child 2 is the maps
        // row, after the header and camera.
        appRows(location);
        ((RecyclerView) location.findViewById(R.id.permission_group_apps_list)).getChildAt(2).performClick();
        // Tapping an app opens its system details page, addressed by a package: URI.
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.maps", info.getDataString());

        PermissionGroupAppsListActivity overlay = openGroup(audit, OVERLAY, 2);
        // The draw-over group shows only the block-screen action, which opens the overlay
        // permission settings.
        assertEquals(Arrays.asList(R.id.permission_group_apps_block_screen), shownActions(overlay));
        overlay.findViewById(R.id.permission_group_apps_block_screen).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStartedAction());

        PermissionGroupAppsListActivity accessibility = openGroup(audit, ACCESSIBILITY, 1);
        // The accessibility group holds only the overlay app, taken from the enabled services
        // setting.
        assertEquals(Arrays.asList(ACCESSIBILITY, "overlay"), appRows(accessibility));
        accessibility.findViewById(R.id.permission_group_apps_accessibility).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStartedAction());

        PermissionGroupAppsListActivity admin = openGroup(audit, "can be device administrator", 1);
        // The device admin group lists the app under test itself, by its app name, because of the
        // receiver in its manifest.
        assertEquals(Arrays.asList("can be device administrator", app.getString(R.string.app_name)), appRows(admin));
        assertEquals(Arrays.asList(R.id.permission_group_apps_device_admin), shownActions(admin));
        admin.findViewById(R.id.permission_group_apps_device_admin).performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStartedAction());
    }

    @Test
    public void savedGroupsAreShownUntilTheInstalledAppsChangeAndAnEmptyGroupDoesntOpen() {
        installTestApps();
        // The first open scans and saves the groups.
        openAudit();

        // The accessibility setting isn't part of the apps' hash: the saved groups stay.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", null);
        RecyclerView audit = openAudit();
        assertTrue(groups(audit).contains(ACCESSIBILITY + " / 1 apps"));
        // Record audio has no app yet, and tapping an empty group starts nothing.
        tapGroup(audit, "can record audio");
        assertNull(shadowOf(app).getNextStartedActivity());

        // A new app changes the hash, and the rescan finds no accessibility app; only user apps
        // count, and an app asking twice for the same group counts once.
        install("com.example.recorder", false, "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        // This open can first show the old saved groups, so the wait lasts until the rescan has
        // replaced them.
        RecyclerView rescanned = openAudit();
        waitFor(() -> groups(rescanned).contains(ACCESSIBILITY + " / 0 apps"));
        List<String> groups = groups(rescanned);
        // Camera now counts the camera app and the recorder, 2 in all. Location stays at 3,
        // although maps asks for both fine and coarse location.
        assertTrue(groups.toString(), groups.contains(CAMERA + " / 2 apps"));
        assertTrue(groups.toString(), groups.contains(LOCATION + " / 3 apps"));
        assertTrue(groups.toString(), groups.contains("can record audio / 1 apps"));
    }

    @Test
    public void aScanStoppedAfterItStartedSavesNothingAndTellsNoMore() throws Exception {
        // Callbacks may arrive on the scan's background thread, so the list must tolerate writes
        // from that thread while the test reads.
        List<String> heard = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous listener reach the scanner, which is assigned
        // only after the listener is built.
        PermissionScanner[] scanner = new PermissionScanner[1];
        scanner[0] = new PermissionScanner(new PermissionScanner.ScanListener() {
            @Override
            public void onScanStarted(int total) {
                // Stopping from inside onScanStarted is the earliest point after the scan has
                // begun.
                scanner[0].stopScan();
            }

            @Override
            public void onScanProgress(int progress, String pkgName) {
                heard.add(pkgName);
            }

            @Override
            public void onScanFinished() {
                heard.add("finished");
            }

            @Override
            public void onResultsSaving() {
                heard.add("saving");
            }
        });
        scanner[0].startScan();
        // the scan runs on AsyncTask's serial executor, so this runs once it has ended
        CountDownLatch ended = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(ended::countDown);
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // Delivers anything the scan posted to the main thread before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        // No progress, finish or saving callback is heard after the stop.
        assertEquals(Collections.emptyList(), heard);
        // No permission groups were stored either.
        assertTrue(ScannerApi.getPermissionGroups().isEmpty());
    }
}
