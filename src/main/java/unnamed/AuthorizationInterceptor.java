package unnamed;

import java.io.IOException;

/**
 * Interceptor that adds an Authorization header built from the client credentials
 */
public class AuthorizationInterceptor implements avm {

    private String authorization;

    /**
     * The header value is computed once here, so changed credentials need a new interceptor.
     */
    AuthorizationInterceptor(String clientId, String clientSecret) {
        authorization = avg.a(clientId, clientSecret);
    }

    @Override
    public avt a(avm.a chain) throws IOException {
        avr originalRequest = chain.a();

        return chain.a(originalRequest.e().a("Authorization", authorization).a());
    }
}
