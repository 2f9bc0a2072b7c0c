/*
 * Handles the response to a database package download. onResponse starts a PhishingDbResponseTask
 * thread, which calls processResponse. That checks the bytes against the MD5 and size in the
 * ValidatorObject and imports them with PhishingDbImporter. It then stores the new version, shows
 * a notification, broadcasts completion and reports to PhishingDbUpdater, and finally clears the
 * in-progress flag. Every failure path ends in onUpdateFailed.
 */
package unnamed;

import android.content.Intent;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.phishing.PhishingDbImporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handle the Db Response
 *
 */
class PhishingDbCallback implements
		Callback<ResponseBody> {
	/**
	 * Static, so shared by every instance: while one response is being processed, any other
	 * response that arrives is ignored and starts no thread.
	 */
	private static final AtomicBoolean responseInProgress = new AtomicBoolean(false);
	private ValidatorObject dbInfo;

	PhishingDbCallback (ValidatorObject dbInfo) {
		this.dbInfo = dbInfo;
	}

	private boolean verifyPackage(byte[] data){

		boolean result = false;
		if (data != null) {
			// Both the MD5 and the byte length must match, and null data yields false. Example:
			// 2048 bytes with the right MD5 but an expected size of 2000 fails.
			result = (SignatureHelper.bytesMd5(data).equals(dbInfo.getPackageContainer().getMd5())
					&& (data.length == dbInfo.getPackageContainer().getSize()));
		}
		return result;
	}

	private void handleResponse(Response<ResponseBody> response) {

		if (response.isSuccessful()) {

			AppLogger.logDebug(this, "onResponse", "Response Successful");

			byte[] data = null;
			try {
				ResponseBody responseObj = response.body();
				data = responseObj.bytes();
				boolean verifyPackage = verifyPackage(data);
				AppLogger.logDebug(this, "onResponse", "verifyPackage = "+verifyPackage);
				if(!verifyPackage){
					Notifications.showDatabaseUpdateFailedNotification();
					PhishingDbUpdater.getInstance().onUpdateFailed();
				}
				else{
					PhishingDbImporter smsDbImporter = new PhishingDbImporter();
					// The version is saved only after the import returns; if the import throws,
					// the catch below reports failure and the stored version stays as it was.
					smsDbImporter.importDatabase(data, dbInfo.getCurrentVersion());

					// Succeeded Updating
					Prefs.Versioning.smsDatabaseInfo.setVersion(dbInfo.getCurrentVersion());
					Prefs.Versioning.smsDatabaseInfo.recordUpdate();

					// Fire off notification that we updated the db
					Notifications.showDatabaseUpdatedNotification();

					// Fire off an intent that the db update finished
					HydraApp.sendLocalBroadcast(new Intent("org.malwarebytes.antimalwarf.URL_DB_UPDATE_FINISHED"));
					PhishingDbUpdater.getInstance().onUpdateInstalled();
				}
			} catch (IOException e) {
				// IOExceptions, such as a failure reading the body, are only logged; other
				// exceptions are also sent to ErrorReporter.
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
		if(responseInProgress.compareAndSet(false, true)){
			// compareAndSet lets only one caller start a thread; the flag is cleared only in
			// processResponse.
			new Thread(new PhishingDbResponseTask(this, response)).start();
		}
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		// A transport failure is reported without touching the in-progress flag.
		AppLogger.logDebug(this, "onFailure", t.getMessage());
		PhishingDbUpdater.getInstance().onUpdateFailed();
	}

	final void processResponse(Response request) {
		handleResponse(request);
		// Cleared after handling whatever the outcome, so the next response can be processed.
		responseInProgress.set(false);
	}
}
