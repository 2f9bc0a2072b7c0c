/*
 * Callback passed to PermissionsHelper.requestPermission that makes ProtectionSettingsFragment
 * show the SMS permission snackbar and keep it.
 */
package unnamed;

final class SmsPermissionRunnable implements Runnable
{
    private final ProtectionSettingsFragment fragment;

    SmsPermissionRunnable(ProtectionSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.showSmsPermissionSnackbar();
    }
}
