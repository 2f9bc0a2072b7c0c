/*
 * Passes the stored response to YamlDownloadCallback.processResponse on whatever thread runs this
 * Runnable.
 */
package unnamed;

import retrofit2.Response;

final class YamlDownloadTask implements Runnable{
	private final YamlDownloadCallback owner;
	private final Response response;

	YamlDownloadTask(YamlDownloadCallback owner, Response request) {
		this.owner = owner;
		this.response = request;
	}

	@Override
	public void run() {
		owner.processResponse(response);
	}
}
