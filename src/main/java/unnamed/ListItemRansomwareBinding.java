/*
 * The constructor maps the root layout and the two views with ids, clears the root's layout tag
 * and stores the binding on it, then marks everything dirty. Since the layout declares no
 * variables or observable fields, setVariable and onFieldChange always answer false and
 * executeBindings only clears the dirty flag. Callers get a binding through inflate, which goes
 * through DataBindingUtil, or bind, which first checks the view's layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

/**
 * Binds list_item_potential_ransomware_app, one row of a suspect app's icon and details. It has
 * no variables: the adapter fills both views itself.
 */
public class ListItemRansomwareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no id
     * here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.details, 2);
    }

    // views
    public final ImageView icon;
    public final TextView details;
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, all bits set, until invalidateAll in the constructor narrows it to the one bit
     * in use.
     */
    private long dirtyFlags = -1;

    public ListItemRansomwareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.details = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, standing for the whole layout.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views; clearing the flag makes hasPendingBindings false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    public static ListItemRansomwareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRansomwareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemRansomwareBinding>inflate(inflater, R.layout.list_item_potential_ransomware_app,
                root, attachToRoot, bindingComponent);
    }

    public static ListItemRansomwareBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout as inflated by data binding; any other view, or
        // one already bound, fails here with its tag in the message.
        if (!"layout/list_item_potential_ransomware_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRansomwareBinding(bindingComponent, view);
    }
}
