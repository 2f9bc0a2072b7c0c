/*
 * Shared, stateless OkHttp interceptor that hands each key generation request to
 * StyxClient.addAuthHeaders, which adds the headers and continues the chain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class StyxAuthInterceptor implements Interceptor
{
    static final Interceptor INSTANCE = new StyxAuthInterceptor();

    private StyxAuthInterceptor()
    {
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return StyxClient.addAuthHeaders(chain);
    }
}
