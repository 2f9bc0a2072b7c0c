/*
 * Gives typed access to a splash layout's views (root frame, image holder, background image and
 * logo) without binding any data. It has no variables, so its one dirty bit only tracks whether
 * the single rebind pass requested by invalidateAll has run.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import org.malwarebytes.antimalwarf.R;

public class SplashBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bindings; mapBindings places them by id in slots 1 to 3, and
        // the root comes from its tag in slot 0.
        sViewsWithIds.put(R.id.image_holder, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.logo, 3);
    }

    // views
    public final android.widget.ImageView backgroundImage;


    public final android.widget.FrameLayout rootFrame;
    public final android.widget.RelativeLayout imageHolder;
    public final android.widget.ImageView logo;
    private long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Only the root carried a binding tag; the id-mapped views have none to clear.
        this.rootFrame.setTag(null);
        this.imageHolder = (android.widget.RelativeLayout) bindings[1];
        this.logo = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static SplashBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this binding has no variables and rejects every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view depends on data, so clearing the flags is the whole pass; it still runs so
            // that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
