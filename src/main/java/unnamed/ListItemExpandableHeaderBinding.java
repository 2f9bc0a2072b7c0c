/*
 * Fills one TextView with a string resource taken from an ExpandableItems.Header. setGroup stores
 * the header, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and, on 0x1 or the initial-bind bit 0x2, passes getTextRes to countView.setText.
 * The root LinearLayout is only captured, never updated.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import org.malwarebytes.antimalwarf.R;

public class ListItemExpandableHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    // variables
    private ExpandableItems.Header group;
    // runtime: 0x1 group, 0x2 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView countView;

    public ListItemExpandableHeaderBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings yields two slots: the root container at 0 and countView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.countView = (android.widget.TextView) bindings[1];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x2, which lies inside mask 0x3, so the next pass writes the text
     * even before any header is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Only id 43 is handled, cast to ExpandableItems.Header; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 43 :
                setGroup((ExpandableItems.Header) variable);
                return true;
        }
        return false;
    }

    /**
     * Setting 0x1 always lands in mask 0x3, so a new header is shown on the next pass.
     */
    public void setGroup(ExpandableItems.Header group) {
        this.group = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits under the lock; with a null header the resource id passed on
     * stays 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // string resource id of the text
        int groupCount = 0;
        ExpandableItems.Header group = this.group;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0

                    ) {
                if(group != null) {
                    groupCount = group.getTextRes();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText looks the value up as a string resource, so getTextRes
            // must return a valid string id.
            this.countView.setText(groupCount);
        }
    }
    public static ListItemExpandableHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemExpandableHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemExpandableHeaderBinding>inflate(inflater, R.layout.list_item_expandable_header, root, attachToRoot, bindingComponent);
    }
    /**
     * Fails with RuntimeException unless the view's tag is this layout's marker; a null tag fails
     * too.
     */
    public static ListItemExpandableHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_expandable_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemExpandableHeaderBinding(bindingComponent, view);
    }
}
