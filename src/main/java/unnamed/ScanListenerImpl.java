/*
 * Bridges scanner callbacks to the fragment's views. Start, progress and finish arrive on the scan
 * thread; each posts a runnable to the UI thread, and is dropped when the fragment has no
 * activity. Results-saving arrives on the main thread after the save. It fills the progress bar,
 * then reloads the saved groups and stores the new hash off the main thread, and delivers the
 * groups to the fragment.
 */
package unnamed;

import android.view.View;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.common.util.Prefs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ScanListenerImpl implements PermissionScanner.ScanListener {
    final PrivacyAuditFragment fragment;

    ScanListenerImpl(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanStarted(final int total) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ProgressRunnable(this, total));
        }
    }

    @Override
    public void onScanProgress(final int progress, final String pkgName) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ScanProgressRunnable(this, progress, pkgName));
        }
    }

    @Override
    public void onScanFinished() {
        if (fragment.getActivity() != null) {
            final FinishRunnable runnable = new FinishRunnable(this);
            fragment.getActivity().runOnUiThread(runnable);
        }
    }

    @Override
    public void onResultsSaving() {
        fragment.getBinding().scanProgress.setProgress(fragment.getBinding().scanProgress.getMax());
        // The subscription is kept on the fragment so it is cancelled when the fragment's view is
        // destroyed.
        fragment.scanSubscription = Observable.fromCallable(new ScanCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanResultConsumer(fragment), ScanErrorLogger.INSTANCE);
    }

    final List<PermissionGroup> loadScanResults() throws Exception {
        // The hash is written only after a completed save, replacing the "-1" marker set at scan
        // start. Only completed scans can match on a later load.
        Prefs.putValue("KEY_SCANNED_APPS_MD5", fragment.computeAppsMd5());
        return ScannerApi.getPermissionGroups();
    }

    final void setScanTotal(final int total) {
        // Marks a scan in progress, so the next load rescans if this one never completes.
        Prefs.putValue("KEY_SCANNED_APPS_MD5", "-1");
        fragment.getBinding().scanProgress.setMax(total);
        fragment.getBinding().scanProgress.setProgress(0);
        fragment.getBinding().currentlyScanningText.setText(R.string.now_scanning);
        fragment.getBinding().currentlyScanningPermission.setVisibility(View.VISIBLE);
    }

    final void showScanProgress(final int progress, final String pkgName) {
        fragment.getBinding().scanProgress.setProgress(progress);
        fragment.getBinding().currentlyScanningPermission.setText(pkgName);
    }

    final void showSavingResults() {
        fragment.getBinding().currentlyScanningText.setText(R.string.saving_results);
        fragment.getBinding().currentlyScanningPermission.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from ScanResultConsumer on the main thread once the saved groups have loaded.
     */
    static final void deliverResults(final PrivacyAuditFragment fragment, final List<PermissionGroup> permissionGroups) {
        fragment.setPermissionGroups(permissionGroups);
    }
}
