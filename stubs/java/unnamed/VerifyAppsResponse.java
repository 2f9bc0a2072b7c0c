package unnamed;

/**
 * Stand-in, with VerifyAppsClient, for the device service's verify-apps answers.
 */
public final class VerifyAppsResponse {

    private VerifyAppsResponse() {
    }

    /**
     * Whether the user consented to verify apps.
     */
    public static final class Consent {
        private final boolean granted;

        Consent(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
