package unnamed;

/**
 * Told how a phishing database version check ended: onComplete when a newer database is being
 * downloaded, onError when there is nothing to download or the check failed.
 */
public interface UpdateCallback {

    void onComplete();

    void onError();
}
