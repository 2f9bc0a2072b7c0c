/*
 * Drives the labs news screen through MainMenuActivity under Robolectric. openLabs opens it from
 * the drawer, checks the pager and returns the first page's fragment. await polls until the feed
 * has loaded off the main thread, and row lays out the list so that view holders exist. The first
 * test uses the feed as shipped: it checks a row's content, the missing-browser toast, the view
 * intent and the share intent. The second test points the news URL setting at a MockWebServer to
 * check the requested paths and the parsed item, and shows the empty line when the server fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.labs_news.data.LabsNewsSource;
import org.malwarebytes.antimalwarf.labs_news.data.LabsNewsType;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LabsNewsTest {

    private Application app;
    /**
     * Only the server test sets this. It stays null otherwise, which is why tearDown checks it
     * before shutting down.
     */
    private MockWebServer server;

    @Before
    public void setUp() {
        // Clears any news URL or other setting that an earlier test stored, so openLabs reads the
        // shipped feed unless the test sets one.
        TestUtils.clearPrefs();
        app = RuntimeEnvironment.getApplication();
        // Empties Robolectric's queue of started activities, so later getNextStartedActivity calls
        // see only the ones this test triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the app's start opened
        }
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Polls the condition for up to 10 seconds, failing with "timed out" after that. Each round
     * sleeps 20 ms and then runs the tasks posted to the main looper, which is where background
     * results reach the adapter.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Opens labs news from the drawer and waits for the first page's feed to load.
     */
    private LabsNewsPageFragment openLabs() throws Exception {
        // setup() takes the activity through create, start and resume, so the drawer views exist.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.navLabs.performClick();
        // Runs the fragment change that the drawer click posted, so getCurrentScreen returns the
        // labs screen.
        ShadowLooper.idleMainLooper();
        LabsNewsParentFragment labs = (LabsNewsParentFragment) menu.getCurrentScreen();
        ViewPager pager = (ViewPager) labs.getView().findViewById(R.id.view_pager);
        // There is one pager page per LabsNewsType, and page 0 is titled as the latest news.
        assertEquals(LabsNewsType.values().length, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.labs_news_type_latest), pager.getAdapter().getPageTitle(0));
        // The strip the pager holds shows the pages' titles.
        assertEquals(app.getString(R.string.labs_news_type_android), ((TabLayout) pager.getChildAt(0)).getTabAt(1).getText());
        // The fragment at index 0 is the first page, which is expected to show LATEST.
        LabsNewsPageFragment page = (LabsNewsPageFragment) labs.getChildFragmentManager().getFragments().get(0);
        assertEquals(LabsNewsType.LATEST, page.getType());
        return page;
    }

    /**
     * Measures and lays out the list at exactly 1080 by 4000 pixels so the RecyclerView binds its
     * rows. Without a layout pass, findViewHolderForAdapterPosition finds no holder.
     */
    private static RecyclerView.ViewHolder row(LabsNewsPageFragment page, int position) {
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.news_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void labsNewsListsTheShippedFeedAndOpensAndSharesAnArticle() throws Exception {
        LabsNewsPageFragment page = openLabs();
        // The count is 3 for the two shipped articles plus one leading row. Articles therefore
        // start at position 1, as row(page, 1) below shows.
        await(() -> page.getAdapter().getItemCount() == 3);

        RecyclerView.ViewHolder first = row(page, 1);
        assertEquals("Fake delivery texts lead to a banking trojan", text(first, R.id.news_title));
        assertEquals("2019-03-04", text(first, R.id.news_date));
        assertEquals("Android | Threat analysis", text(first, R.id.news_category));
        // This article has no picture, so its picture view is GONE.
        assertEquals(View.GONE, first.itemView.findViewById(R.id.news_picture).getVisibility());
        assertEquals(app.getString(R.string.labs_news_continue_reading), text(first, R.id.news_continue_reading));

        // without a browser the user is told so
        first.itemView.findViewById(R.id.news_frame).performClick();
        // Clicking the frame with nothing able to handle a view intent starts no activity and
        // shows the dont_have_browser toast instead.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.dont_have_browser), ShadowToast.getTextOfLatestToast());

        // Registers a fake browser that takes ACTION_VIEW with the DEFAULT category for https
        // links, so the link can now be resolved.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        first.itemView.findViewById(R.id.news_continue_reading).performClick();
        // This time the article's https URL is opened with ACTION_VIEW.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://labs.example/news/fake-delivery-texts", opened.getDataString());

        row(page, 2).itemView.findViewById(R.id.news_share).performClick();
        // The share click starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT. The
        // title is the subject, and the text contains the URL.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("How to spot a phishing link", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://labs.example/news/spot-a-phishing-link"));
    }

    @Test
    public void theFeedComesFromTheNewsServerTheSettingNamesAndAFailureShowsTheEmptyLine() throws Exception {
        // A one-element array lets the anonymous dispatcher read a flag the test flips later.
        final boolean[] failing = {false};
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (failing[0]) {
                    // Once failing is set, every request gets a 500.
                    return new MockResponse().setResponseCode(500);
                }
                // Only a path ending in /latest.json gets one article, with no categories and a
                // date that includes a time. Every other page gets an empty array.
                return new MockResponse().setBody(!request.getPath().endsWith("/latest.json") ? "[]"
                        : "[{\"id\":\"s-1\",\"title\":\"From the server\",\"summary\":\"s\","
                        + "\"date\":\"2020-01-02 03:04:05\",\"categories\":[],\"url\":\"https://labs.example/s-1\"}]");
            }
        });
        server.start();
        // The base URL ends in "/news/", and pages are expected to request "<base>latest.json",
        // "<base>android.json" and so on.
        Prefs.putValue(LabsNewsSource.PREF_KEY_LABS_NEWS_URL, server.url("/news/").toString());

        LabsNewsPageFragment page = openLabs();
        // One server article plus the leading row gives 2.
        await(() -> page.getAdapter().getItemCount() == 2);
        // The two requests are compared as a set because the pages load in no fixed order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("/news/latest.json", "/news/android.json")),
                new java.util.HashSet<>(java.util.Arrays.asList(server.takeRequest().getPath(), server.takeRequest().getPath())));
        RecyclerView.ViewHolder row = row(page, 1);
        assertEquals("From the server", text(row, R.id.news_title));
        // An empty category list gives an empty category line, and the date is not checked here.
        assertEquals("", text(row, R.id.news_category));
        assertEquals(View.GONE, page.getView().findViewById(R.id.news_empty).getVisibility());

        failing[0] = true;
        // Opens the screen a second time so the feed is fetched again with the server now failing.
        LabsNewsPageFragment failed = openLabs();
        await(() -> failed.getView().findViewById(R.id.news_empty).getVisibility() == View.VISIBLE);
        // Only the leading row is left after the failure.
        assertEquals(1, failed.getAdapter().getItemCount());
    }
}
