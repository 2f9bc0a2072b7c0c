/*
 * Checks how KeystoneClient.unwrapResponse turns licence-server responses into either a result or
 * an exception, and which exceptions are KeystoneExceptions carrying a status code and a message
 * string. It also checks that a licence check leaving no premium switches off features stored as
 * enabled, both in Prefs and on the dashboard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.profile.PremiumTestSupport;
import org.malwarebytes.antimalwarf.premium.keystone.KeystoneException;
import org.malwarebytes.antimalwarf.premium.keystone.remote.KeystoneResponse;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LicenceRefusalTest {

    /**
     * Builds a Retrofit error response with the given HTTP code and a JSON-typed body.
     */
    private static <T> Response<T> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    /**
     * Returns the RuntimeException that unwrapResponse throws, and fails the test if the response
     * is accepted instead. The return after fail is never reached but satisfies the compiler.
     */
    private static RuntimeException keystoneFailure(Response<KeystoneResponse.InstallationsRedeem> response) {
        try {
            KeystoneClient.unwrapResponse(response);
        } catch (RuntimeException e) {
            return e;
        }
        fail("accepted");
        return null;
    }

    @Test
    public void theLicenceServersRefusalsBecomeKeystoneExceptionsOtherFailuresDoNot() {
        Gson gson = new Gson();
        // An HTTP 200 whose body has an "error" field still counts as a refusal. It becomes a
        // KeystoneException whose message is the keystone_request_refused string.
        RuntimeException refused = keystoneFailure(Response.success(
                gson.fromJson("{\"error\":\"invalid key\"}", KeystoneResponse.InstallationsRedeem.class)));
        assertTrue(refused instanceof KeystoneException);
        assertEquals(HydraApp.getStringRes(R.string.keystone_request_refused), ((KeystoneException) refused).getResponse().getMessage());

        // A 401 with an empty body is expected to be a KeystoneException holding status 401 and
        // the installations_401_UNAUTHORIZED message.
        RuntimeException unauthorized = keystoneFailure(error(401, ""));
        assertEquals(401, ((KeystoneException) unauthorized).getResponse().getStatusCode());
        assertEquals(HydraApp.getStringRes(R.string.installations_401_UNAUTHORIZED), ((KeystoneException) unauthorized).getResponse().getMessage());

        // A 503 is expected to be a plain RuntimeException, not a KeystoneException, and its
        // message ends with the response body "down".
        RuntimeException broken = keystoneFailure(error(503, "down"));
        assertFalse(broken instanceof KeystoneException);
        assertTrue(broken.getMessage().endsWith("down"));

        // A body of "{}" is accepted, and unwrapResponse returns the same instance it was given,
        // with no installation set.
        KeystoneResponse.InstallationsRedeem accepted = gson.fromJson("{}", KeystoneResponse.InstallationsRedeem.class);
        assertSame(accepted, KeystoneClient.unwrapResponse(Response.success(accepted)));
        assertNull(accepted.getInstallation());
    }

    @Test
    public void aLicenceCheckThatLeavesNoPremiumTurnsOffThePremiumFeaturesStoredAsOn() throws Exception {
        TestUtils.clearPrefs();
        // PremiumManager is a singleton, so it is reset along with the prefs to stop an earlier
        // test's licence state from leaking in.
        PremiumManager.getInstance().reset();
        Prefs.setRealTimeProtectionStatus(FeatureStatus.ENABLED);
        Prefs.setScanSmsLinksStatus(FeatureStatus.ENABLED);
        Prefs.setArpStatus(FeatureStatus.ENABLED);

        // The test expects this answered check to leave no premium, which must turn the three
        // enabled features off.
        PremiumTestSupport.answerLicenceCheck();

        assertFalse(Prefs.isRealtimeProtectionOn());
        assertFalse(Prefs.isScanSmsLinksEnabled());
        assertFalse(Prefs.isArpEnabled());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The dashboard built afterwards is expected to show the real-time-protection-off text.
        assertEquals(menu.getString(R.string.dashboard_rtp_off), ((DashboardFragment) menu.getCurrentScreen()).rtpIsOnText.getText().toString());
    }
}
