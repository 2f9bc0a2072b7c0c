/*
 * Handles the database version check response on a new thread via VersionCheckTask. The server
 * text is normalized and compared with the stored database version. A newer version asks
 * PhishingDbUpdater to fetch its YAML; otherwise the check is recorded, a finished broadcast is
 * sent and the listener's onComplete is called. Failed responses, transport failures and
 * exceptions all go to onUpdateFailed.
 */
package unnamed;

import android.content.Intent;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;

/**
 * Handle the Version check response.
 *
 */
class VersionCheckCallback implements Callback<ResponseBody> {
	/**
	 * Optional; it is called only on the up-to-date path.
	 */
	private UpdateCallback listener;

	VersionCheckCallback(UpdateCallback listener) {
		this.listener = listener;
	}

	private void handleResponse(Response<ResponseBody> response) {

		if (response.isSuccessful()) {
			try {

				ResponseBody responseObj = response.body();

				String serverVersionText = responseObj.string();
				AppLogger.logInfoDebug(this, "Response Successful: " + serverVersionText);

				// The "v" check runs before trim, so only a "v" at the very first character is
				// dropped: "v2.5\n" becomes "2.5".
				if(serverVersionText.startsWith("v")){
					serverVersionText = serverVersionText.substring(1);
				}

				serverVersionText = serverVersionText.trim();
				// This stored version is what the server text is compared with; PhishingDbCallback
				// updates it after a successful import.
				String currentVersion = Prefs.Versioning.smsDatabaseInfo.getVersion();
				AppLogger.logInfoDebug(this, "Current version: " + currentVersion + ", Latest version: " + serverVersionText);

				// Compare the versions
				boolean needUpdate = Prefs.Versioning.isNewerVersion(serverVersionText, currentVersion);
				AppLogger.logInfoDebug(this, "needUpdate: " + needUpdate);
				if (needUpdate) {
					// the listener hears when the newer database is installed, or fails
					PhishingDbUpdater.getInstance().requestYaml(serverVersionText);
				} else {
					// Records the check as an update even though nothing was downloaded.
					Prefs.Versioning.smsDatabaseInfo.recordUpdate();
					HydraApp.sendLocalBroadcast(new Intent("org.malwarebytes.antimalwarf.URL_DB_UPDATE_FINISHED"));
					if(listener != null) listener.onComplete();
				}
			} catch (IOException e) {
				// IOExceptions are only logged; other exceptions are also sent to ErrorReporter.
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
				PhishingDbUpdater.getInstance().onUpdateFailed();
			} catch (Exception e) {
				AppLogger.logErrorThrowable(this, "handleOnResponse", e);
				ErrorReporter.report(e);
				PhishingDbUpdater.getInstance().onUpdateFailed();
			}
		} else {
			AppLogger.logInfoDebug(this, "server contact failed");
			PhishingDbUpdater.getInstance().onUpdateFailed();
		}
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		// Don't wait for the response, make another Thread to process the response
		new Thread(new VersionCheckTask(this, response)).start();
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
