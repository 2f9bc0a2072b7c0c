package unnamed;

/**
 * Callbacks of the app's dialogs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Receives the text a string-input dialog was closed with.
     */
    public interface StringListener {
        void onString(String input);
    }
}
