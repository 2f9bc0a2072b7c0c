/*
 * Binds a layout of five image dots inside a linear root, with no variables or observables. The
 * constructor resolves the six views once. All other methods are the minimal framework contract:
 * setVariable rejects every id, onFieldChange reports nothing, and executeBindings only clears the
 * dirty flag. inflate builds a detached tree and passes it through bind, which checks the root's
 * layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.malwarebytes.antimalwarf.R;

public class LoadingDotsBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView dotFive;
    public final ImageView dotFour;
    public final ImageView dotOne;
    public final ImageView dotThree;
    public final ImageView dotTwo;
    public final LinearLayout root;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public LoadingDotsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, since nothing observable is bound.
        super(bindingComponent, root, 0);
        // Only slot 0, the root, is located by binding tag; slots 1 to 5 come from the ids in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.dotFive = (ImageView) bindings[5];
        this.dotFour = (ImageView) bindings[4];
        this.dotOne = (ImageView) bindings[1];
        this.dotThree = (ImageView) bindings[3];
        this.dotTwo = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LoadingDotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDotsBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflated without a parent and not attached, so the caller must add the root to a
        // hierarchy, and the root's layout parameters are not applied on inflation.
        return bind(inflater.inflate(R.layout.view_loading_dots, null, false), component);
    }

    public static LoadingDotsBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws RuntimeException.
        if (!"layout/view_loading_dots_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoadingDotsBinding(component, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // With no views to update, this only clears the flags, so hasPendingBindings turns false
        // after the first pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading_dots_one, 1);
        viewsWithIds.put(R.id.loading_dots_two, 2);
        viewsWithIds.put(R.id.loading_dots_three, 3);
        viewsWithIds.put(R.id.loading_dots_four, 4);
        viewsWithIds.put(R.id.loading_dots_five, 5);
    }
}
