/*
 * Builds the Retrofit client for the key generation service and checks its replies, in the same
 * shape as KeystoneClient. styxApi creates a fresh OkHttp client and Retrofit instance on each
 * call. StyxAuthInterceptor adds headers through addAuthHeaders on every request. unwrapResponse
 * turns each Response into its typed body or an exception.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.keystone.StyxException;
import org.malwarebytes.antimalwarf.premium.keystone.remote.StyxResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StyxClient
{
    /**
     * The setting that holds the key generation API's base URL.
     */
    public static final String PREF_KEY_STYX_URL = "PREF_KEY_STYX_URL";

    public static StyxApi styxApi()
    {
        return createRetrofit().create(StyxApi.class);
    }

    @SuppressWarnings("unchecked")
    public static <T extends StyxResponse> T unwrapResponse(Response<T> response)
    {
        // A parsed body is given the response through applyResult and thrown as StyxException when
        // isSuccess is false. There is no 401 branch here, so any reply without a body, 401
        // included, becomes a RuntimeException carrying the error body text.
        StyxResponse responseBody = response.body();
        if(responseBody != null)
        {
            responseBody.applyResult(response);
            if(!responseBody.isSuccess())
            {
                throw new StyxException(responseBody);
            }
            return (T) responseBody;
        }
        else
        {
            try
            {
                // This RuntimeException escapes the IOException catch, which only covers a failed
                // read of the error body.
                throw new RuntimeException("Converting HTTP response to Keystone response failed with error: " + response.errorBody().string());
            }
            catch(IOException e)
            {
                throw new RuntimeException("Converting HTTP response to Keystone response failed", e);
            }
        }
    }

    private static Retrofit createRetrofit()
    {
        // build the client
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(StyxAuthInterceptor.INSTANCE);

        // Full body logging is attached only when HydraApp.isLicenseValid() is true. It comes
        // after the auth interceptor, so logged requests include that interceptor's headers.
        if(HydraApp.isLicenseValid())
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getString2(PREF_KEY_STYX_URL, "https://keygen-api.example/"))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Runs for every request through StyxAuthInterceptor. The Authorization value joins
     * KeyVerifier.buildTag(), buildPrefixB() and a fixed suffix.
     */
    final static okhttp3.Response addAuthHeaders(Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        Request authRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", KeyVerifier.buildTag() + KeyVerifier.buildPrefixB() + "STYX_KEY_SUFFIX")
                .build();
        return chain.proceed(authRequest);
    }
}
