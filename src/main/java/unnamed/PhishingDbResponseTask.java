/*
 * Calls PhishingDbCallback.processResponse with the stored response, so the handling runs on
 * whatever thread executes this Runnable.
 */
package unnamed;

import retrofit2.Response;

final class PhishingDbResponseTask implements Runnable{
	private final PhishingDbCallback owner;
	private final Response response;

	PhishingDbResponseTask(PhishingDbCallback owner, Response request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
