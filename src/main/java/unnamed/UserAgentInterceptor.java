package unnamed;

import java.io.IOException;

/**
 * Stateless, so one shared instance serves every client.
 */
final class UserAgentInterceptor implements avm {

	static final avm instance = new UserAgentInterceptor();

	private UserAgentInterceptor() {
	}

	@Override
	public avt a(avm.a chain) throws IOException {
		return ApiClientFactory.userAgentInterceptor(chain);
	}
}
