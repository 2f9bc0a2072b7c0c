package unnamed;

/**
 * Stand-in, with VerifyAppsClient, for the device service's result callback.
 */
public interface ResultCallback<T> {
    void onResult(Result<T> result);
}
