/*
 * Binds a screen made of a toolbar and a RecyclerView; the list view is only located, never given
 * bound values. The binding takes no variables, so its only work is tracking the included toolbar:
 * changes there set a dirty bit, and each pass clears the local bits and runs the toolbar's
 * bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import org.malwarebytes.antimalwarf.R;

public class ShowAndroidIdsBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(3);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;
    /**
     * Bit 0x1 is the toolbar, 0x2 invalidate-all.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ShowAndroidIdsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, used for the toolbar.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static ShowAndroidIdsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout key is accepted; any other tag throws.
        if (!"layout/activity_show_android_ids_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowAndroidIdsBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this screen too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 here is the toolbar, unlike the two-slot screens where the toolbar is slot
        // 1.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared and not tested, because no view in this layout takes a bound
            // value.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }
}
