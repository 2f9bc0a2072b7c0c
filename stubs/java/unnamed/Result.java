package unnamed;

/**
 * Stand-in, with VerifyAppsClient, for the device service's result: a value, or a failure that
 * gave none.
 */
public final class Result<T> {

    private final T value;
    private final boolean successful;

    private Result(T value, boolean successful) {
        this.value = value;
        this.successful = successful;
    }

    static <T> Result<T> success(T value) {
        return new Result<>(value, true);
    }

    static <T> Result<T> failure() {
        return new Result<>(null, false);
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Null when the result failed.
     */
    public T getValue() {
        return value;
    }
}
