/*
 * Handles the database YAML download response on a thread started through YamlDownloadTask. The
 * body is parsed by PatchInfoParser into a ValidatorObject, which is handed to
 * PhishingDbUpdater.requestDatabase. Unsuccessful responses, transport failures and exceptions all
 * end in onUpdateFailed.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handle the Db yaml file download response.
 */
class YamlDownloadCallback implements Callback<ResponseBody> {

	/**
	 * Used only in a log message.
	 */
	private String version;

	YamlDownloadCallback (String version) {
		this.version = version;
	}

	private void handleResponse(Response<ResponseBody> response) {

		if (response.isSuccessful()) {
			AppLogger.logDebug(this, "onResponse", "response is Successful");

			try {
				ResponseBody responseObj = response.body();
				// Unlike the synchronous downloader, the body is parsed without trimming.
				String yaml = responseObj.string();
				ValidatorObject info = PatchInfoParser.parsePatchInfo(yaml);

				PhishingDbUpdater.getInstance().requestDatabase(info);
				// Logged after requestDatabase, so nothing is logged here if that call throws.
				AppLogger.logDebug(this, "onResponse", "db yaml download success: " + yaml);
				AppLogger.logDebug(this, "onResponse", "db version: " + version);
			} catch (IOException e) {
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
				PhishingDbUpdater.getInstance().onUpdateFailed();
			} catch (Exception e) {
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
				ErrorReporter.report(e);
				PhishingDbUpdater.getInstance().onUpdateFailed();
			}
		} else {
			AppLogger.logDebug(this, "onResponse", "server contact failed");
			PhishingDbUpdater.getInstance().onUpdateFailed();
		}
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		// Don't wait for the response, make another Thread to process the response
		new Thread(new YamlDownloadTask(this, response)).start();
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		AppLogger.logDebug(this, "onFailure", t.getMessage());
		PhishingDbUpdater.getInstance().onUpdateFailed();
	}

	final void processResponse(Response request) {
		handleResponse(request);
	}
}
