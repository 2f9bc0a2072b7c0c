/*
 * Binds the toolbar layout: the Toolbar root found by its tag and a title TextView found by id.
 * There are no variables, so its passes only clear dirty flags. ScreenAboutBinding includes it and
 * drives its invalidation and execution.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import org.malwarebytes.antimalwarf.R;

public class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is resolved by id into slot 1; slot 0 is the tagged Toolbar root.
        sViewsWithIds.put(R.id.toolbar_title, 1);
    }
    // views
    public final android.widget.TextView toolbarTitle;
    public final android.support.v7.widget.Toolbar toolbar;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[0]);
        this.toolbar.setTag(null);
        // The title came from an id lookup rather than a tag, so it has no binding tag to clear.
        this.toolbarTitle = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Single full-refresh bit; it is cleared by the next executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so it accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
