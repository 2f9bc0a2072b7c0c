/*
 * Callback passed to PermissionsHelper.requestPermission that makes ProtectionSettingsFragment
 * request storage access and show the storage permission snackbar.
 */
package unnamed;

final class StoragePermissionRunnable implements Runnable
{
    private final ProtectionSettingsFragment fragment;

    StoragePermissionRunnable(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.showStoragePermissionSnackbar();
    }
}
