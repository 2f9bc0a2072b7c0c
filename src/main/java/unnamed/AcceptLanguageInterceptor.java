/*
 * Stateless OkHttp interceptor whose shared instance passes each request to
 * ApiClientFactory.acceptLanguageInterceptor, which sets accept-language to en-us.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class AcceptLanguageInterceptor implements Interceptor {

	static final Interceptor instance = new AcceptLanguageInterceptor();

	private AcceptLanguageInterceptor() {
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		return ApiClientFactory.acceptLanguageInterceptor(chain);
	}
}
