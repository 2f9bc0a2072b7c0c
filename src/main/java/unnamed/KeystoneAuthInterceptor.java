/*
 * Shared, stateless OkHttp interceptor that hands each license request to
 * KeystoneClient.addAuthHeaders, which adds the headers and continues the chain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class KeystoneAuthInterceptor implements Interceptor
{
    static final Interceptor INSTANCE = new KeystoneAuthInterceptor();

    private KeystoneAuthInterceptor()
    {
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return KeystoneClient.addAuthHeaders(chain);
    }
}
