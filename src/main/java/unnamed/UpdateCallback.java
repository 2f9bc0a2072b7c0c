package unnamed;

/**
 * Told how a phishing database update ended: onComplete when the installed database is current
 * or a newer one has been installed, onError when the update failed.
 */
public interface UpdateCallback {

    void onComplete();

    void onError();
}
