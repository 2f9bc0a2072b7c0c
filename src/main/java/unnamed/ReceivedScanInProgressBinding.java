/*
 * Binds the received-scan progress screen to one ObservableBoolean that says whether scanning is
 * under way. setScanning or a change of the boolean sets a dirty bit and asks for a rebind.
 * executeBindings then shows or hides the radar view and status text together. The logo and image
 * views are only located, never bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.RadarView;

public class ReceivedScanInProgressBinding extends ViewDataBinding {
    /**
     * No included layouts; VIEW_IDS finds the image and logo views by id in slots 3 and 4.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageView, 3);
        VIEW_IDS.put(R.id.activity_scanning_logo, 4);
    }

    public final TextView scanningLogo;
    public final RadarView radarView;
    public final TextView statusText;
    public final ImageView imageView;
    // variables
    private ObservableBoolean mScanning;
    /**
     * Bit 0x1 is the scanning boolean, 0x2 invalidate-all; bits 0x4 and 0x8 are only set during
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public ReceivedScanInProgressBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 for the scanning boolean.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS);
        this.scanningLogo = (TextView) bindings[4];
        this.radarView = (RadarView) bindings[1];
        this.radarView.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static ReceivedScanInProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_received_scan_in_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceivedScanInProgressBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 59 is accepted; any other id returns false and leaves the state alone.
            case 59:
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
        }
        return false;
    }

    private boolean onScanningChanged(ObservableBoolean Scanning, int fieldId) {
        // fieldId 0 is the change notice an ObservableBoolean sends when its value is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setScanning(ObservableBoolean Scanning) {
        // Slot 0 registration makes later set calls on this boolean reach onScanningChanged.
        updateRegistration(0, Scanning);
        this.mScanning = Scanning;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Executes the bindings, if there are any variable changes.
     */
    @Override
    protected void executeBindings() {
        int visibility = 0;
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a toggle during this pass leaves a bit for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean mScanning = this.mScanning;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean isScanning = false;
            // A null boolean counts as not scanning.
            if (mScanning != null) {
                isScanning = mScanning.get();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isScanning) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // INVISIBLE rather than GONE keeps the radar and status text's space in the constraint
            // layout, so other views don't shift when scanning stops.
            visibility = isScanning ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.radarView.setVisibility(visibility);
            this.statusText.setVisibility(visibility);
        }
    }
}
