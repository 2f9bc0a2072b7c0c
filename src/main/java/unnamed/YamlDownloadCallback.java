package unnamed;

import java.io.IOException;

/**
 * Handle the Db yaml file download response.
 */
class YamlDownloadCallback implements cqk<avu> {

	private String version;

	YamlDownloadCallback (String version) {
		this.version = version;
	}

	private void handleResponse(cqs<avu> response) {

		if (response.c()) {
			AppLogger.logDebug(this, "onResponse", "response is Successful");

			try {
				avu responseObj = response.d();
				String yaml = responseObj.g();
				ValidatorObject info = PatchInfoParser.parsePatchInfo(yaml);

				PhishingDbUpdater.getInstance().requestDatabase(info);
				AppLogger.logDebug(this, "onResponse", "db yaml download success: " + yaml);
				AppLogger.logDebug(this, "onResponse", "db version: " + version);
			} catch (IOException e) {
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
			} catch (Exception e) {
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
				CrashReporter.report(e);
			}
		} else {
			AppLogger.logDebug(this, "onResponse", "server contact failed");
			PhishingDbUpdater.getInstance().onUpdateFailed();
		}
	}

	@Override
	public void a(cqi<avu> call, cqs<avu> response) {
		// Don't wait for the response, make another Thread to process the response
		new Thread(new YamlDownloadTask(this, response)).start();
	}

	@Override
	public void a(cqi<avu> call, Throwable t) {
		AppLogger.logDebug(this, "onFailure", t.getMessage());
		PhishingDbUpdater.getInstance().onUpdateFailed();
	}

	final void processResponse(cqs request) {
		handleResponse(request);
	}
}
