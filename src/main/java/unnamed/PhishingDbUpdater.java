package unnamed;

import org.malwarebytes.antimalwarf.common.util.Prefs;

/**
 * Updates the phishing-link database from the update server in three requests, each answered by
 * its callback on a thread of its own: the version check (VersionCheckCallback), the yaml of a
 * newer version (YamlDownloadCallback) and that version's database (PhishingDbCallback), which
 * installs it. The paths are relative to the update server's base URL setting.
 */
public class PhishingDbUpdater {

	static final String VERSION_PATH = "v3/database/url/version.chk";

	static final String DATA_PATH = "v3/database/url/data/";

	private static final PhishingDbUpdater instance = new PhishingDbUpdater();

	/** Told once when the newer database is installed or the update fails; held until then. */
	private volatile UpdateCallback listener;

	private PhishingDbUpdater() {
	}

	public static PhishingDbUpdater getInstance() {
		return instance;
	}

	/**
	 * Starts the version check; the listener hears how the update ends.
	 */
	public void checkForUpdates(UpdateCallback listener) {
		this.listener = listener;
		ApiRequests.getAsync(VERSION_PATH, new VersionCheckCallback(listener));
	}

	void requestYaml(String version) {
		ApiRequests.getAsync(DATA_PATH + CryptoUtils.encodeVersion(version), new YamlDownloadCallback(version));
	}

	void requestDatabase(ValidatorObject info) {
		ApiRequests.getAsync(DATA_PATH + info.getFilename(), new PhishingDbCallback(info));
	}

	/**
	 * The newer database is installed.
	 */
	void onUpdateInstalled() {
		UpdateCallback installed = listener;
		listener = null;
		if (installed != null) {
			installed.onComplete();
		}
	}

	/**
	 * A request failed or its answer was unusable: the installed database stays.
	 */
	void onUpdateFailed() {
		AppLogger.logInfo(this, "Phishing database update failed; the installed database " + Prefs.Versioning.smsDatabaseInfo.getVersion() + " stays");
		UpdateCallback failed = listener;
		listener = null;
		if (failed != null) {
			failed.onError();
		}
	}
}
