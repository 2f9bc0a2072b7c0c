/*
 * Scans installed packages on a background AsyncTask and groups the non-system ones into
 * permission groups, then saves the map. A listener is told the total at the start and progress
 * for each package. It is then told "finished" from the background thread, and "results saving" on
 * the main thread after the save. Device administrator and accessibility groups are found by
 * reading each manifest and the enabled-accessibility setting. Every other group is found by
 * matching requested permissions. startScan must run before stopScan can cancel anything. Each
 * startScan creates a new task.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;
import org.malwarebytes.antimalwarf.common.HydraApp;

public class PermissionScanner {

    /**
     * Cleared by stopScan. A running task keeps its own reference, taken when startScan created
     * it.
     */
    private ScanListener listener;

    public interface ScanListener {
        void onScanStarted(int total);
        void onScanProgress(int progress, String pkgName);
        void onScanFinished();
        void onResultsSaving();
    }

    public PermissionScanner(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the raw enabled-accessibility-services setting, or null when the setting has no
     * value. Matching against it later is a substring test on this whole string.
     */
    private static String getAccessibilityServices() {
        return Settings.Secure.getString(HydraApp.getInstance().getContentResolver(), "enabled_accessibility_services");
    }

    public void startScan() {
        task = new ScanTask(listener);
        task.execute();
    }

    public void stopScan() {
        if (task != null) {
            // The task stops at its next package without saving. AsyncTask then calls
            // onCancelled instead of onPostExecute, so onResultsSaving is not delivered.
            task.cancel(true);
        }
        listener = null;
    }

    /**
     * Static, so it holds no reference to the scanner, only to the listener passed at start.
     */
    static class ScanTask extends AsyncTask<Void, Void, Void> {

        private final ScanListener listener;

        ScanTask(final ScanListener listener) {
            this.listener = listener;
        }

        /**
         * Builds the app entry that is added to a group. Whether an app is already present is
         * decided by ApplicationManagerApp equality.
         */
        private ApplicationManagerApp buildAppInfo(final PackageManager pm, final PermissionGroupData groupData, final PackageInfo info) {
            ApplicationManagerApp appInfo = new ApplicationManagerApp();
            appInfo.setGroupData(groupData);
            appInfo.setLabel(info.applicationInfo.loadLabel(pm).toString());
            appInfo.setPackageName(info.packageName);
            appInfo.setVersionName(info.versionName);
            return appInfo;
        }

        /**
         * Runs on the background thread. It clears the stored groups before collecting new ones.
         */
        protected Void doScan(Void... params) {
            ScannerApi.resetPermissionGroups();
            String accessibilityServices = PermissionScanner.getAccessibilityServices();
            PackageManager pm = HydraApp.getAppPackageManager();
            List<PackageInfo> list = PackageUtils.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            if (listener != null) {
            	// The total counts every installed package, system apps included, so progress can
            	// reach this total.
            	listener.onScanStarted(list.size());
            }
    		HashMap<PermissionGroupData, PermissionGroup> permissionMap = new HashMap<PermissionGroupData, PermissionGroup>();
    		// These two groups are created up front, so they exist in the saved map even when no
    		// app qualifies. Other groups are created only inside the loop, so if every package is
    		// a system app the map holds just these two.
    		permissionMap.put(PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR, new PermissionGroup(PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR));
    		permissionMap.put(PermissionGroupData.ACCESSIBILITY, new PermissionGroup(PermissionGroupData.ACCESSIBILITY));
    		int i = 0;
    		for (PackageInfo info : list) {
                // a stopped scan ends here, saving nothing and telling its listener no more
                if (isCancelled()) {
                    return null;
                }
                if (listener != null) {
                    // Progress is counted before the system-app skip. For 3 packages, one of them
                    // a system app, the listener still sees progress 1, 2 and 3.
                    listener.onScanProgress(++i, info.packageName);
                }
    			if (PackageUtils.isSystemApp(info.applicationInfo)) { // Skipping system apps
    				continue;
    			}

                // Reads the manifest of every non-system package and tests it for only the first
                // permission of the device administrator group.
                if (ManifestReader.getManifestFromApk(info.applicationInfo.sourceDir).contains(PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR.permissions[0])) {
                    PermissionGroup permissionGroup = permissionMap.get(PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR);
                    ApplicationManagerApp appInfo = buildAppInfo(pm, PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR, info);
                    if (!permissionGroup.getApps().contains(appInfo)) {
                        permissionGroup.addApp(appInfo);
                    }
                }

                if (accessibilityServices != null && accessibilityServices.contains(info.packageName)) {
                    PermissionGroup permissionGroup = permissionMap.get(PermissionGroupData.ACCESSIBILITY);
                    if (permissionGroup != null) {
                        ApplicationManagerApp appInfo = buildAppInfo(pm, PermissionGroupData.ACCESSIBILITY, info);
                        if (!permissionGroup.getApps().contains(appInfo)) {
                            permissionGroup.addApp(appInfo);
                        }
                    }
                }

    			// Looking for permissions groups on app
    			for (PermissionGroupData groupData: PermissionGroupData.values()) {

    				// The two groups handled above are skipped here. The unknown-sources group is
    				// only considered on Android O and later.
    				if (groupData == PermissionGroupData.CAN_BE_DEVICE_ADMINISTRATOR
    						|| groupData == PermissionGroupData.ACCESSIBILITY
    						|| (groupData == PermissionGroupData.CAN_INSTALL_APP_FROM_UNKNOWN_SOURCES && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
    					continue;
    				}

    				// A group is created the first time any non-system package reaches it, even if
    				// that package requests nothing.
    				if (!permissionMap.containsKey(groupData)) {
    					permissionMap.put(groupData, new PermissionGroup(groupData));
    				}

    				PermissionGroup permissionGroup = permissionMap.get(groupData);
    				
    				String[] requestedPermissions = info.requestedPermissions;
                    // A package that requests no permissions has a null array. It still causes its
                    // groups to be created above, but joins none of them.
                    if (requestedPermissions != null && requestedPermissions.length > 0) {
                        // The labelled break leaves both inner loops once the app has been added.
                        // An app is therefore added and logged at most once per group, however
                        // many of the group's permissions it requests.
                        permissionsLoop:
                        for (String requiredPermission : groupData.permissions) {
        					for (String p : requestedPermissions) {
    							if (requiredPermission.equals(p)) {
    							    AppLogger.logInfoDebug(this, "group: "+groupData.name()+" permission: "+requiredPermission+" | total amount: "+permissionGroup.getAppsCount());
    								ApplicationManagerApp appInfo = buildAppInfo(pm, groupData, info);
                                    if (!permissionGroup.getApps().contains(appInfo)) {
                                        permissionGroup.addApp(appInfo);
                                        //this permission is what we want then break from all for's
                                        break permissionsLoop;
                                    }
                                }
                            }
        				}
    				}
    			}
    		}

    		// Checked again after the loop, so a scan cancelled after its last package neither
    		// reports finishing nor saves.
    		if (isCancelled()) {
    		    return null;
    		}
    		if (listener != null) {
                listener.onScanFinished();
    		}

    		// Saving happens on the background thread after onScanFinished. The UI shows its
    		// saving state while this runs.
    		ScannerApi.saveAppPermissions(permissionMap);

    		return null;
        }
        
        /**
         * Reached only through onPostExecute, which runs on the main thread after a scan that was
         * not cancelled.
         */
        protected void onScanDone(Void result) {
            if (listener != null) {
                listener.onResultsSaving();
        	}
        }

		@Override
		protected Void doInBackground(Void... params) {
			return doScan(params);
		}
		
	    @Override
	    protected void onPostExecute(final Void ary) {
	        onScanDone(ary);
	    }
    }

    /**
     * Null until the first startScan; stopScan only cancels when a task exists.
     */
    private ScanTask task;

}
