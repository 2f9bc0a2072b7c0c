/*
 * Tests how the premium screen gets its bundle price: the JSON parsing of server prices, the fixed
 * old price looked up by currency code, and the price cache kept in prefs. Each scenario starts a
 * MockWebServer through PremiumTestSupport with a chosen status and body, opens PremiumActivity
 * through openPlans and reads the price texts off the page's data binding. Prefs and the
 * PremiumManager singleton are wiped before every test. The IO scheduler hook set in setUp makes
 * the price request complete inside the main looper idle that openPlans performs, and tearDown
 * removes that hook.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;
import org.malwarebytes.antimalwarf.profile.PremiumTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PremiumPriceTest {

    /**
     * Held so tearDown can shut down whichever server the test started last; a test that replaces
     * it shuts the old one down first.
     */
    private MockWebServer server;

    @Before
    public void setUp() {
        // Prefs and the PremiumManager singleton outlive a test, so without this a cached price or
        // state from an earlier test would change what the page shows.
        TestUtils.clearPrefs();
        PremiumManager.getInstance().reset();
        // The price request runs at once, so its answer is on the page after the looper idles.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() throws Exception {
        // Passing null removes the IO hook, so later tests get the real IO scheduler again.
        RxJavaHooks.setOnIOScheduler(null);
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void pricesParseFromTheServersJsonAndTheirCurrencyPicksTheOldPrice() {
        // Four answers: a full price, a blank localized text, a price object without gross, and no
        // price at all. Only the first yields a display price.
        ProductPrice[] prices = new Gson().fromJson("[{\"price\":{\"gross\":{\"localized\":\"$39.99\"}},\"currency\":{\"iso\":\"USD\"}},"
                + "{\"price\":{\"gross\":{\"localized\":\"  \"}},\"currency\":{\"iso\":\"EUR\"}},"
                + "{\"price\":{},\"currency\":{\"iso\":\"EUR\"}},{\"currency\":{\"iso\":\"GBP\"}}]", ProductPrice[].class);
        assertEquals("$39.99", prices[0].getDisplayPrice());
        assertNull(prices[1].getDisplayPrice());
        assertNull(prices[2].getDisplayPrice());
        assertNull(prices[3].getDisplayPrice());
        // The old price comes from a table keyed by currency code, not from the server. The lookup
        // is case-sensitive: "usd" misses although "USD" gives $59.99 later. An unknown code gives
        // an empty string rather than null.
        assertEquals("€59.99", CurrencyPrices.getPriceForCurrency(null, "EUR"));
        assertEquals("", CurrencyPrices.getPriceForCurrency(null, "usd"));
        assertEquals("", CurrencyPrices.getPriceForCurrency(null, "XYZ"));
    }

    private String[] openPlans() {
        // Setting up the activity fires the price request, and idling the main looper delivers its
        // answer to the page.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The plans page is the fragment in the content view, and its root view carries the
        // SelectPremiumPackageBinding.
        View page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        SelectPremiumPackageBinding binding = DataBindingUtil.getBinding(page);
        // Flushes pending binding updates so the text views show the latest price rather than
        // their initial values.
        binding.executePendingBindings();
        // Element 0 is the shown price; element 1 is the old price text, or null when that view is
        // not visible.
        return new String[] {binding.bundlePrice.getText().toString(),
                binding.bundleOldPrice.getVisibility() == View.VISIBLE ? binding.bundleOldPrice.getText().toString() : null};
    }

    @Test
    public void aFreshCachedPriceIsShownWithoutAskingAndOnlyAGoodAnswerIsCached() throws Exception {
        String cached = "{\"price\":{\"gross\":{\"localized\":\"€10.00\"}},\"currency\":{\"iso\":\"EUR\"}}";
        server = PremiumTestSupport.startServers(200, "[{\"price\":{\"gross\":{\"localized\":\" \"}},\"currency\":{\"iso\":\"USD\"}}]");
        // A cached answer stamped one day ago counts as fresh: the page shows it and the request
        // count stays 0.
        Prefs.putValue(R.string.pref_key_last_bundle_price_value, cached);
        Prefs.putValue(R.string.pref_key_last_bundle_price_update, AppLogger.now() - DateUtils.DAY_MILLIS);
        assertEquals("€10.00", openPlans()[0]);
        assertEquals(0, server.getRequestCount());

        // A week old: asked again; a blank answer shows N/A and leaves the old cache as it was.
        long weekAgo = AppLogger.now() - DateUtils.WEEK_MILLIS;
        Prefs.putValue(R.string.pref_key_last_bundle_price_update, weekAgo);
        String[] shown = openPlans();
        // With a stamp one week old the screen asks the server exactly once.
        assertEquals(1, server.getRequestCount());
        assertEquals("N/A", shown[0]);
        assertNull(shown[1]);
        // The update time is unchanged, so a blank answer never marks the cache fresh.
        assertEquals(weekAgo, Prefs.getLongByRes(R.string.pref_key_last_bundle_price_update));

        // A server error shows N/A too.
        server.shutdown();
        // A 500 status with an empty body makes the request fail outright.
        server = PremiumTestSupport.startServers(500, "");
        assertEquals("N/A", openPlans()[0]);
        assertEquals(1, server.getRequestCount());
        // getString2 takes the key string, hence getKey. The cached JSON is still exactly the one
        // put in at the start.
        assertEquals(cached, Prefs.getString2(getKey(R.string.pref_key_last_bundle_price_value), null));

        // A good answer is shown with the currency's old price, and cached.
        server.shutdown();
        // USD_PRICE yields $39.99 with currency USD, so the old price resolves to $59.99 from the
        // currency table.
        server = PremiumTestSupport.startServers(200, PremiumTestSupport.USD_PRICE);
        shown = openPlans();
        assertEquals("$39.99", shown[0]);
        assertEquals("$59.99", shown[1]);
        // readJson parses the cached value back into a ProductPrice, showing that the good answer
        // replaced the €10.00 entry.
        assertEquals("$39.99", Prefs.readJson(getKey(R.string.pref_key_last_bundle_price_value), ProductPrice.class).getDisplayPrice());
    }

    /**
     * Prefs.putValue takes resource ids, while getString2 and readJson take the key string itself;
     * this resolves one to the other.
     */
    private static String getKey(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }
}
