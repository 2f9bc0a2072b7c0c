/*
 * Binds an expandable group header from four variables: a GroupHeader supplying the title string
 * resource, a FeatureAvailabilityStatus choosing which of three user badges shows, visible
 * controlling the arrow's visibility, and expanded choosing the arrow drawable and title colour.
 * Each setter ORs its own bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings swaps the bits out and recomputes only the groups whose mask matches, with 0x10
 * forcing all of them. groupView is found by id and only exposed, never written here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.premium.adapter.NonPremiumFeaturesAdapter;

public class ListItemExpandableGroupHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // groupView has no binding expression, so it is registered by id and lands in slot 6 of
        // the bindings array.
        sViewsWithIds.put(R.id.vg_expandable_list_item_group, 6);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    // variables
    private ExpandableItems.GroupHeader group;
    private org.malwarebytes.antimalwarf.premium.adapter.NonPremiumFeaturesAdapter.FeatureAvailabilityStatus status;
    private boolean visible;
    private boolean expanded;
    // runtime: 0x1 group, 0x2 status, 0x4 visible, 0x8 expanded, 0x10 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView freeUserBadge;
    public final android.widget.TextView premiumUserBadge;
    public final android.widget.TextView proUserBadge;
    public final android.widget.LinearLayout groupView;

    public ListItemExpandableGroupHeaderBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 the free badge, 2 the pro badge, 3 the premium badge, 4
        // the title, 5 the arrow and 6 groupView.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowIcon = (android.widget.ImageView) bindings[5];
        this.arrowIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.freeUserBadge = (android.widget.TextView) bindings[1];
        this.freeUserBadge.setTag(null);
        this.premiumUserBadge = (android.widget.TextView) bindings[3];
        this.premiumUserBadge.setTag(null);
        this.proUserBadge = (android.widget.TextView) bindings[2];
        this.proUserBadge.setTag(null);
        // groupView's tag is left alone because it was located by id, not through a binding tag.
        this.groupView = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask executeBindings tests (0x11, 0x12, 0x14, 0x18), so the next pass
     * refreshes all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
     * Ids 43, 52, 35 and 14 go to group, status, visible and expanded, the same ids the setters
     * report. Ids 35 and 14 need a non-null Boolean because they are unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 43 :
                setGroup((ExpandableItems.GroupHeader) variable);
                return true;
            case 52 :
                setStatus((NonPremiumFeaturesAdapter.FeatureAvailabilityStatus) variable);
                return true;
            case 35 :
                setVisible((Boolean) variable);
                return true;
            case 14 :
                setExpanded((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setGroup(ExpandableItems.GroupHeader group) {
        this.group = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds mask 0x12, so all three badges are recomputed together.
     */
    public void setStatus(org.malwarebytes.antimalwarf.premium.adapter.NonPremiumFeaturesAdapter.FeatureAvailabilityStatus status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds mask 0x14, which changes only the arrow's visibility.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x8 feeds mask 0x18, swapping the arrow drawable and the title colour in one pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Zeroes the dirty bits under the lock before reading, so setters racing with this pass queue
     * a later one. Each part below runs only when its mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableItems.GroupHeader group = this.group;
        NonPremiumFeaturesAdapter.FeatureAvailabilityStatus status = this.status;
        boolean visible = this.visible;
        int visibleViewGONEViewVISIBLENull = 0;
        boolean expanded = this.expanded;
        // string resource id of the title
        int groupGroupCount = 0;
        // Mask 0x11 is group or the initial bind; a null group leaves the title resource id at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            if(group != null) {
                groupGroupCount = group.getTextRes();
            }
        }
        int statusPROUSERViewVisibleViewGone = 0;
        int statusPREMIUMUSERViewVisibleViewGone = 0;
        int statusFREEUSERViewVisibleViewGone = 0;
        // Each badge compares status with one constant, so at most one turns VISIBLE, and a null
        // status hides all three. Example: PREMIUM_USER gives free GONE, pro GONE and premium
        // VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean statusPROUSER = status == NonPremiumFeaturesAdapter.FeatureAvailabilityStatus.PRO_USER;
            boolean statusPREMIUMUSER = status == NonPremiumFeaturesAdapter.FeatureAvailabilityStatus.PREMIUM_USER;
            boolean statusFREEUSER = status == NonPremiumFeaturesAdapter.FeatureAvailabilityStatus.FREE_USER;

            if(statusPROUSER) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(statusPREMIUMUSER) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(statusFREEUSER) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }

            statusPROUSERViewVisibleViewGone = statusPROUSER ? android.view.View.VISIBLE : android.view.View.GONE;
            statusPREMIUMUSERViewVisibleViewGone = statusPREMIUMUSER ? android.view.View.VISIBLE : android.view.View.GONE;
            statusFREEUSERViewVisibleViewGone = statusFREEUSER ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x14: visible true shows the arrow, and false removes it from layout with GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if(visible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // visible ? View.VISIBLE : View.GONE
            visibleViewGONEViewVISIBLENull = visible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int colorTitleView = 0;
        android.graphics.drawable.Drawable drawableArrowIcon = null;
        // expanded true picks ic_caron and dark; false picks ic_caron_up and dark_sky_blue. Both
        // are chosen under the same mask and applied together just below.
        if ((dirtyFlags & 0x18L) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }
            drawableArrowIcon = expanded ? getDrawableFromResource(arrowIcon, org.malwarebytes.antimalwarf.R.drawable.ic_caron) : getDrawableFromResource(arrowIcon, org.malwarebytes.antimalwarf.R.drawable.ic_caron_up);
            // read expanded ? @color/dark : @color/dark_sky_blue
            colorTitleView = expanded ? getColorFromResource(titleView, R.color.dark) : getColorFromResource(titleView, R.color.dark_sky_blue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, drawableArrowIcon);
            this.titleView.setTextColor(colorTitleView);
        }
        // Visibility depends only on visible, so a hidden arrow still gets its drawable updated
        // and shows the right direction once it is visible again.
        if ((dirtyFlags & 0x14L) != 0) {
            this.arrowIcon.setVisibility(visibleViewGONEViewVISIBLENull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // setText(int) reads the value as a string resource id, so getTextRes must return a
            // valid one.
            this.titleView.setText(groupGroupCount);
        }
        // All three badges are written in the same pass, so a status change cannot leave the old
        // badge showing beside the new one.
        if ((dirtyFlags & 0x12L) != 0) {
            this.freeUserBadge.setVisibility(statusFREEUSERViewVisibleViewGone);
            this.premiumUserBadge.setVisibility(statusPREMIUMUSERViewVisibleViewGone);
            this.proUserBadge.setVisibility(statusPROUSERViewVisibleViewGone);
        }
    }
    public static ListItemExpandableGroupHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemExpandableGroupHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemExpandableGroupHeaderBinding>inflate(inflater, R.layout.list_item_expandable_group_header, root, attachToRoot, bindingComponent);
    }
    /**
     * Rejects any root whose tag is not this layout's marker, null included, with
     * RuntimeException.
     */
    public static ListItemExpandableGroupHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_expandable_group_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemExpandableGroupHeaderBinding(bindingComponent, view);
    }
}
