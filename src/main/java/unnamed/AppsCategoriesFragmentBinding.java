/*
 * Holds the views of a tabbed layout, a view pager and a tab layout, plus a nested ToolbarBinding
 * built from an included toolbar layout. It has no variables, so its only binding work is running
 * the toolbar's bindings. invalidateAll() and hasPendingBindings() cover both this binding and the
 * toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.malwarebytes.antimalwarf.R;

public class AppsCategoriesFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One include: the child at slot 1 under slot 0 is the toolbar layout, bound as a
        // ToolbarBinding. Size 4 matches the binding slot count used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_your_apps, 2);
        sViewsWithIds.put(R.id.tl_your_apps, 3);
    }
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbar;
    private final LinearLayout container;
    private long dirtyFlags = -1;

    public AppsCategoriesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Marks the toolbar as a child binding of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static AppsCategoriesFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppsCategoriesFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppsCategoriesFragmentBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_apps_categories, root, attachToRoot,
                bindingComponent);
    }

    public static AppsCategoriesFragmentBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before the constructor runs.
        if (!"layout/fragment_apps_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppsCategoriesFragmentBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets bit 1. executeBindings() reruns the toolbar whatever bits are set.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared but not tested, so each pass rebinds the toolbar.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar is dirty.
        return this.toolbar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's own bit and invalidates the toolbar as well, so the next pass
            // refreshes both.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
