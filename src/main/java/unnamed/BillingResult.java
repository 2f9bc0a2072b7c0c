/*
 * The constructor appends the code to the message, so new BillingResult(1, "Buy") gives getMessage
 * "Buy (response: 1)" and toString "BillingResult: Buy (response: 1)".
 */
package unnamed;

/**
 * How a billing call ended: the store's response code (0 is success) and a message for the log.
 */
public class BillingResult {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int VERIFICATION_FAILED = -1003;
    public static final int BAD_RESPONSE = -1002;

    private final int responseCode;
    private final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message + " (response: " + responseCode + ")";
    }

    public boolean isSuccess() {
        // Any code but 0 is a failure, USER_CANCELED included.
        return responseCode == OK;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
