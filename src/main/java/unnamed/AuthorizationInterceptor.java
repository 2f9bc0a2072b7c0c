/*
 * Computes a Basic credential once from the client id and secret, then sets it as the
 * Authorization header on every request, replacing any header of that name.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that adds an Authorization header built from the client credentials
 */
public class AuthorizationInterceptor implements Interceptor {

    private String authorization;

    AuthorizationInterceptor(String clientId, String clientSecret) {
        authorization = Credentials.basic(clientId, clientSecret);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        return chain.proceed(originalRequest.newBuilder().header("Authorization", authorization).build());
    }
}
