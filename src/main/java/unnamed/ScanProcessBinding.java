/*
 * Binds the scan-progress screen to an ObservableBoolean scanning flag and an included toolbar. A
 * change of the flag, a new flag object or an invalidate sets a dirty bit and requests a rebind.
 * executeBindings then switches the phase text, the "now scanning" text and the visibility of the
 * progress bar, phase label and loading dots as one group. The toolbar is a child binding whose
 * pending work is checked and run from here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public class ScanProcessBinding extends ViewDataBinding {
    /**
     * 19 slots; the root in slot 0 includes the toolbar layout at slot 6, and slots 7 to 18 are
     * views found by id without bound values.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(19);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        VIEW_IDS.put(R.id.scan_progress_frame, 7);
        VIEW_IDS.put(R.id.scan_info_panel, 8);
        VIEW_IDS.put(R.id.info_panel_apps, 9);
        VIEW_IDS.put(R.id.info_panel_files_frame, 10);
        VIEW_IDS.put(R.id.info_panel_files, 11);
        VIEW_IDS.put(R.id.info_panel_files_no_permission, 12);
        VIEW_IDS.put(R.id.info_panel_time, 13);
        VIEW_IDS.put(R.id.shadow, 14);
        VIEW_IDS.put(R.id.currently_scanned_panel, 15);
        VIEW_IDS.put(R.id.currently_scanned_item, 16);
        VIEW_IDS.put(R.id.currently_scanned_icon, 17);
        VIEW_IDS.put(R.id.stop, 18);
    }

    public final ImageView currentlyScannedIcon;
    public final TextView currentlyScannedItem;
    public final LinearLayout currentlyScannedPanel;
    public final TextView infoPanelApps;
    public final TextView infoPanelFiles;
    public final LinearLayout infoPanelFilesFrame;
    public final TextView infoPanelFilesNoPermission;
    public final TextView infoPanelTime;
    public final LoadingDots loadingDots;
    public final TextView nowScanningText;
    public final LinearLayout scanInfoPanel;
    public final ProgressBar progressBar;
    public final ConstraintLayout scanProgressFrame;
    public final TextView scanPhaseLabel;
    public final TextView scanPhaseText;
    public final View shadowView;
    public final Button stopButton;
    public final ToolbarBinding toolbar;
    // variables
    private ObservableBoolean mScanning;
    /**
     * Bit 0x1 is the scanning flag, 0x2 the toolbar and 0x4 invalidate-all; bits 0x8 to 0x400 are
     * only set during executeBindings.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ScanProcessBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: slot 0 for the scanning flag and slot 1 for the toolbar.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 19, INCLUDED_LAYOUTS, VIEW_IDS);
        this.currentlyScannedIcon = (ImageView) bindings[17];
        this.currentlyScannedItem = (TextView) bindings[16];
        this.currentlyScannedPanel = (LinearLayout) bindings[15];
        this.infoPanelApps = (TextView) bindings[9];
        this.infoPanelFiles = (TextView) bindings[11];
        this.infoPanelFilesFrame = (LinearLayout) bindings[10];
        this.infoPanelFilesNoPermission = (TextView) bindings[12];
        this.infoPanelTime = (TextView) bindings[13];
        this.loadingDots = (LoadingDots) bindings[5];
        this.loadingDots.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nowScanningText = (TextView) bindings[4];
        this.nowScanningText.setTag(null);
        this.scanInfoPanel = (LinearLayout) bindings[8];
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.scanProgressFrame = (ConstraintLayout) bindings[7];
        this.scanPhaseLabel = (TextView) bindings[1];
        this.scanPhaseLabel.setTag(null);
        this.scanPhaseText = (TextView) bindings[2];
        this.scanPhaseText.setTag(null);
        this.shadowView = (View) bindings[14];
        this.stopButton = (Button) bindings[18];
        this.toolbar = (ToolbarBinding) bindings[6];
        // Makes the toolbar a child binding, so invalidateAll, hasPendingBindings and
        // executeBindings below all forward to it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static ScanProcessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_process_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanProcessBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in the 0x5 mask, so invalidating recomputes every scanning-driven
            // view, and the toolbar is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 39 is accepted; any other id returns false.
            case 39:
                setScanning((ObservableBoolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onScanningChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onScanningChanged(ObservableBoolean Scanning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Sets 0x2, which the 0x5 mask leaves out, so a toolbar change only results in
        // executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setScanning(ObservableBoolean Scanning) {
        // Register before storing so set calls on the new boolean arrive as local field 0.
        updateRegistration(0, Scanning);
        this.mScanning = Scanning;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String nowScanningTextValue = null;
        int loadingDotsVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean mScanning = this.mScanning;
        String scanPhaseTextValue;
        int progressVisibility;

        // 0x5 means the flag changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isScanning = false;
            // A null flag is treated as not scanning.
            if (mScanning != null) {
                isScanning = mScanning.get();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isScanning) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }
            // Worked cases: when scanning, the phase text uses init_cache, the progress bar and
            // phase label become INVISIBLE (4), the dots VISIBLE (0), and the heading uses the
            // empty string resource. When not scanning, it is scan_progress_malware, progress and
            // label VISIBLE, dots GONE (8), and now_scanning.
            scanPhaseTextValue = isScanning ? scanPhaseText.getResources().getString(R.string.init_cache) : scanPhaseText.getResources().getString(R.string.scan_progress_malware);
            progressVisibility = isScanning ? 4 : 0;
            loadingDotsVisibility = isScanning ? 0 : 8;
            nowScanningTextValue = isScanning ? nowScanningText.getResources().getString(R.string.empty) : nowScanningText.getResources().getString(R.string.now_scanning);
        } else {
            scanPhaseTextValue = null;
            // loadingDotsVisibility and nowScanningTextValue keep their defaults here, which is
            // harmless because the writes below sit under the same 0x5 test.
            progressVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingDots.setVisibility(loadingDotsVisibility);
            TextViewBindingAdapter.setText(this.nowScanningText, nowScanningTextValue);
            this.progressBar.setVisibility(progressVisibility);
            this.scanPhaseLabel.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.scanPhaseText, scanPhaseTextValue);
        }
        // Runs the toolbar's pending bindings on each pass regardless of the local bits.
        executeBindingsOn(toolbar);
    }
}
