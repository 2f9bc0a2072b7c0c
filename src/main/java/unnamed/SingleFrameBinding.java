/*
 * Binds a layout whose only view is a root FrameLayout with no variables, includes or observed
 * fields. Binding just locates and untags that frame, and each rebind pass only clears the dirty
 * flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SingleFrameBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Both null because there is nothing to include and no view to find by id besides the root.
     */
    private static final SparseIntArray VIEW_IDS = null;

    public final FrameLayout rootFrame;
    /**
     * Bit 0x1 is the only meaningful bit, set by invalidateAll.
     */
    private long mDirtyFlags = -1;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // A single slot: index 0 is the root frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_IDS);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static SingleFrameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout key is accepted; any other tag throws.
        if (!"layout/activity_single_frame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleFrameBinding(bindingComponent, view);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields declared in the constructor, no notification needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass, which lets hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0L;
            return;
        }
    }
}
