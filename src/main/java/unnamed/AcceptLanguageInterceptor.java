package unnamed;

import java.io.IOException;

/**
 * Stateless, so one shared instance serves every client.
 */
final class AcceptLanguageInterceptor implements avm {

	static final avm instance = new AcceptLanguageInterceptor();

	private AcceptLanguageInterceptor() {
	}

	@Override
	public avt a(avm.a chain) throws IOException {
		return ApiClientFactory.acceptLanguageInterceptor(chain);
	}
}
