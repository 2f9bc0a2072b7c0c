/*
 * Passes the stored response to VersionCheckCallback.processResponse on whatever thread runs this
 * Runnable.
 */
package unnamed;

import retrofit2.Response;

final class VersionCheckTask implements Runnable{
	private final VersionCheckCallback owner;
	private final Response response;

	VersionCheckTask(VersionCheckCallback owner, Response request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
