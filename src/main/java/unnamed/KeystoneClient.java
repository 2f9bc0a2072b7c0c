/*
 * Builds the Retrofit client for the license service and checks its replies. keystoneApi reads the
 * base URL setting and calls createRetrofit. That method's OkHttp client runs
 * KeystoneAuthInterceptor on every request, which calls back into addAuthHeaders here. Callers
 * subscribe to the returned KeystoneApi Observables and pass each Response to unwrapResponse,
 * which returns the typed body or throws.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.keystone.KeystoneException;
import org.malwarebytes.antimalwarf.premium.keystone.remote.KeystoneResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KeystoneClient
{
    /**
     * The setting that holds the license API's base URL.
     */
    public static final String PREF_KEY_KEYSTONE_URL = "PREF_KEY_KEYSTONE_URL";

    /**
     * Builds a new OkHttp client and Retrofit instance on every call and reads the URL setting
     * each time, so a changed setting takes effect on the next call. When the setting is absent, a
     * fixed default URL is used.
     */
    public static KeystoneApi keystoneApi()
    {
        return createRetrofit(Prefs.getString2(PREF_KEY_KEYSTONE_URL, "https://license-api.example/")).create(KeystoneApi.class);
    }

    private static Retrofit createRetrofit(String baseUrl)
    {
        // build the client
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(KeystoneAuthInterceptor.INSTANCE);

        // Body-level logging is added only when HydraApp.isLicenseValid() returns true. Because it
        // is added after the auth interceptor, it sees requests with the Authorization and
        // Content-Type headers already set.
        if(HydraApp.isLicenseValid())
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Runs for every request through KeystoneAuthInterceptor. The Authorization value joins
     * KeyVerifier.buildTag(), buildPrefixA() and a fixed suffix.
     */
    final static okhttp3.Response addAuthHeaders(Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        Request authRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", KeyVerifier.buildTag() + KeyVerifier.buildPrefixA() + "KEYSTONE_KEY_SUFFIX")
                .build();
        return chain.proceed(authRequest);
    }

    @SuppressWarnings("unchecked")
    public static <T extends KeystoneResponse> T unwrapResponse(Response<T> response)
    {
        KeystoneResponse responseBody = response.body();
        if(responseBody != null)
        {
            // isSuccess is read only after applyResult has been given the response. The unchecked
            // cast back to T holds because body() is declared as T.
            responseBody.applyResult(response);
            if(!responseBody.isSuccess())
            {
                throw new KeystoneException(responseBody);
            }
            return (T) responseBody;
        }
        else if(response.code() == 401)
        {
            // With no parsed body there is nothing to wrap, so an anonymous response is built here
            // that always reports failure, status 401 and the unauthorized message resource.
            throw new KeystoneException(new KeystoneResponse()
            {
                @Override
                public boolean isSuccess()
                {
                    return false;
                }

                @Override
                protected int getMessageResId()
                {
                    return R.string.installations_401_UNAUTHORIZED;
                }

                @Override
                public int getStatusCode()
                {
                    return 401;
                }
            });
        }
        else
        {
            try
            {
                // This RuntimeException is not an IOException, so it escapes the catch below. The
                // catch only handles a failed read of the error body, and it keeps that failure as
                // the cause.
                throw new RuntimeException("Converting HTTP response to Keystone response failed with error: " + response.errorBody().string());
            }
            catch(IOException e)
            {
                throw new RuntimeException("Converting HTTP response to Keystone response failed", e);
            }
        }
    }
}
