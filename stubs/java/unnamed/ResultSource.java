package unnamed;

/**
 * Stand-in, with VerifyAppsClient, for the device service's pending answer: subscribing hands its
 * result to the callback.
 */
public interface ResultSource<T> {
    void subscribe(ResultCallback<T> callback);
}
