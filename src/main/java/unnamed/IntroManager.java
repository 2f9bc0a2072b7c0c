package unnamed;

/**
 * The host of the first-run intro: each intro page reports here how the user left it, and the
 * host decides which page or screen comes next.
 */
public interface IntroManager {
    /**
     * The value-proposition pages are done; the permission page comes next.
     */
    void onIntroPageFinished();

    /**
     * Every required permission is already granted, so there is nothing to ask.
     */
    void onNoPermissionsNeeded();

    /**
     * The permission dialogs were answered without a storage denial.
     */
    void onPermissionsHandled();

    void onStoragePermissionDenied();

    /**
     * Storage access was granted after an earlier denial.
     */
    void onPermissionsGranted();

    /**
     * The user chose to leave the intro without granting storage access.
     */
    void onExitRequested();
}
