/*
 * Stateless OkHttp interceptor whose shared instance delegates to
 * ApiClientFactory.userAgentInterceptor, which sets each request's User-Agent header.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {

	static final Interceptor instance = new UserAgentInterceptor();

	private UserAgentInterceptor() {
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		return ApiClientFactory.userAgentInterceptor(chain);
	}
}
