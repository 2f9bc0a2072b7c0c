package unnamed;

import org.apache.commons.lang3.StringUtils;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;
import rx.Single;

public class ApiRequests {

    /**
     * The GET request
     *
     * @param url target URL
     * @return response, or null on an I/O error
     */
    public static Response<ResponseBody> getSync(String url) {
        AppLogger.logDebug("REST", "GET SYNC", "Url: " + url);
        Response<ResponseBody> response = null;
        try {
            // Runs on the calling thread. Only IOException is caught; any other exception reaches
            // the caller.
            Response<ResponseBody> rawResponse = ApiClientFactory.getService().getFileByUrl(url).execute();
            response = rawResponse;
        } catch (IOException e) {
            AppLogger.logError("REST", "GET SYNC", "Url: " + url, e);
        }
        return response;
    }

    public static Single<List<ProductPrice>> fetchPrices() {
        // The country override applies only in dev mode with help-us enabled and when StringUtils.isEmpty
        // returns false for the override. A new pricing client is built on every call.
        return DevModeHelper.isDevModeAndHelpUsEnabled() &&
                !StringUtils.isEmpty((CharSequence) DevModeHelper.getConfig().getOverriddenCountryCode()) ?
                ApiClientFactory.createPricingService().getPricesByCountry(
                        DevModeHelper.getConfig().getOverriddenCountryCode()) :
                ApiClientFactory.createPricingService().getPrices();
    }

    /**
     * The GET async request
     * @param url target URL
     * @param callback callback after request
     */
    public static void getAsync(String url, Callback<ResponseBody> callback) {
        AppLogger.logDebug("REST", "GET", "Url: " + url);
        // Returns at once; the result arrives through the callback.
        ApiClientFactory.getService().getFileByUrl(url).enqueue(callback);
    }

    /**
     * The GET async request
     * @param url target URL
     * @param callback callback after request
     */
    public static void getConfigAsync(String url, Callback<ConfigBody> callback) {
        AppLogger.logDebug("REST", "GET", "Url: " + url);
        ApiClientFactory.getService().getConfigByUrl(url).enqueue(callback);
    }
}
