package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;
import org.malwarebytes.antimalwarf.database.legacy.phishing.PhishingDbImporter;

/**
 * A small phishing database, installed the way the app gets it: PhishingDbUpdater downloads it
 * from a local update server that the data URL setting points at.
 */
public final class PhishingFixtures {
    static final String VERSION = "1.0.7";

    /**
     * One entry of each type: a host, a top-level domain, a pattern and a bare (legacy) value.
     */
    public static final String DATABASE = "DEFAULT\tevil-bank.example\n"
            + "TLD\tzip\n"
            + "WILDCARD\tpay*.phish.example\n"
            + "login-verify.example\n";

    private PhishingFixtures() {
    }

    /**
     * Empties the phishing table and the in-memory cache, which live on between tests.
     */
    public static void clearPhishingDatabase() {
        LazyPhishCache.initialize();
        ScannerApi.clearPhishingCache();
    }

    /**
     * Installs DATABASE through the updater and waits until it is in place. The prefs must hold
     * no installed version as new as VERSION (TestUtils.clearPrefs).
     */
    public static void installDatabase() throws IOException {
        byte[] file = ScannerApi.encryptData(DATABASE.getBytes(Charset.forName("UTF-8")), PhishingDbImporter.fileName(VERSION));
        final String yaml = "filename: " + PhishingDbImporter.fileName(VERSION) + "\n"
                + "version:\n  current: \"" + VERSION + "\"\n"
                + "package:\n  md5: " + SignatureHelper.bytesMd5(file) + "\n  size: " + file.length + "\n";
        final Buffer body = new Buffer().write(file);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/" + PhishingDbUpdater.VERSION_PATH)) {
                    return new MockResponse().setBody("v" + VERSION);
                } else if (path.equals("/" + PhishingDbUpdater.DATA_PATH + VERSION)) {
                    return new MockResponse().setBody(yaml);
                } else if (path.equals("/" + PhishingDbUpdater.DATA_PATH + PhishingDbImporter.fileName(VERSION))) {
                    return new MockResponse().setBody(body.clone());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        try {
            Prefs.putValue(ApiClientFactory.PREF_KEY_DATA_URL, server.url("/").toString());
            PhishingDbUpdater.getInstance().checkForUpdates(null);
            long end = System.currentTimeMillis() + 15000;
            while (!VERSION.equals(Prefs.Versioning.smsDatabaseInfo.getVersion())) {
                assertTrue("the phishing database was not installed", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
        } finally {
            server.shutdown();
        }
    }
}
