/*
 * Binds one layout's views to two ObservableBoolean variables. One switches a radar view between a
 * small size and a default size, and the other shows or hides a frame. Setters and change
 * callbacks only set bits in a shared dirty mask under the object lock and then request a rebind.
 * executeBindings later copies and clears that mask and updates only the views whose bits are set.
 * The constructor ends with invalidateAll so that the first pass applies every view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.RadarView;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public class ArpHelpMeBinding extends ViewDataBinding  {

    /**
     * This layout has no included layouts. sViewsWithIds maps view ids to slots 3 through 8 of the
     * bindings array, while slots 0 to 2 hold the views whose tags the constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_frame, 3);
        sViewsWithIds.put(R.id.arp_remediation_help, 4);
        sViewsWithIds.put(R.id.analyzing, 5);
        sViewsWithIds.put(R.id.zero_data, 6);
        sViewsWithIds.put(R.id.potential_ransomware_apps, 7);
        sViewsWithIds.put(R.id.close, 8);
    }
    // views
    public final android.widget.LinearLayout analyzingLayout;
    public final android.widget.TextView arpRemediationHelp;
    public final android.widget.Button closeButton;
    public final android.widget.FrameLayout visibleFrame;
    public final LinearLayout mainFrame;
    private final RelativeLayout rootLayout;
    public final RecyclerView potentialRansomwareApps;
    public final RadarView radarView;
    public final TextView zeroData;
    // variables
    private ObservableBoolean mSmall;
    private ObservableBoolean mVisible;
    // bit 0: small, bit 1: visible, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ArpHelpMeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: localFieldId 0 is used for small and 1 for
        // visible, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Each view is cast from a fixed slot in this 9-entry array, so the slot numbers here must
        // agree with sViewsWithIds and the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.analyzingLayout = (android.widget.LinearLayout) bindings[5];
        this.arpRemediationHelp = (android.widget.TextView) bindings[4];
        this.closeButton = (android.widget.Button) bindings[8];
        this.visibleFrame = (android.widget.FrameLayout) bindings[2];
        this.visibleFrame.setTag(null);
        this.mainFrame = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.potentialRansomwareApps = (android.support.v7.widget.RecyclerView) bindings[7];
        this.radarView = (org.malwarebytes.antimalwarf.common.view.RadarView) bindings[1];
        this.radarView.setTag(null);
        this.zeroData = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Replaces the mask with the invalidate-all bit and requests the first pass, so both
        // blocks in executeBindings run once.
        invalidateAll();
    }

    public static ArpHelpMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // find which layout this file is being inflated into
        final Object tag = view.getTag();
        // Only a root whose tag names this layout variant is accepted; any other tag, including
        // null, throws.
        if (!"layout/view_arp_help_me_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ArpHelpMeBinding(bindingComponent, view);
    }

    public void setSmall(ObservableBoolean Small) {
        // Moves the slot 0 change listener onto the new object, so later set() calls on it reach
        // onChangeSmall. With null the slot is left unobserved and executeBindings reads small as
        // false.
        updateRegistration(0, Small);
        this.mSmall = Small;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 60 is the same variable id that setVariable routes to setSmall.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean small = mSmall;
        ObservableBoolean visible = mVisible;

        boolean smallGet = false;
        int visibleVisibleViewGone = 0;
        float smallHeightSmallHeightFloat = 0;
        float smallWidthSmallWidthFloat = 0;

        // 0x5 is the small bit plus the invalidate-all bit. For example, the first pass after
        // construction sees mask 0x4, so this block runs; with no small set, smallGet stays false
        // and the default radar height and width are chosen.
        if ((dirtyFlags & 0x5L) != 0) {
            if (small != null) {
                smallGet = small.get();
            }
            if (((dirtyFlags & 0x5L) != 0)) {
                if (smallGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Height and width switch together on the same smallGet. The values are read from the
            // radar view's resources as dimensions.
            smallHeightSmallHeightFloat = smallGet ? this.radarView.getResources().getDimension(R.dimen.radar_view_default_small_height) : this.radarView.getResources().getDimension(R.dimen.radar_view_default_height);
            smallWidthSmallWidthFloat = smallGet ? this.radarView.getResources().getDimension(R.dimen.radar_view_default_small_width) : this.radarView.getResources().getDimension(R.dimen.radar_view_default_width);
        }
        // 0x6 is the visible bit plus the invalidate-all bit. A null visible leaves visibleGet
        // false, so the frame becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean visibleGet = false;
            if (visible != null) {
                visibleGet = visible.get();
            }
            if (((dirtyFlags & 0x6L) != 0)) {
                if (visibleGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            visibleVisibleViewGone = visibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.visibleFrame.setVisibility(visibleVisibleViewGone);
        }
        // setIsSmall and both size calls use the smallGet value read earlier in this same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.radarView.setIsSmall(smallGet);
            ArpRemediationService.setLayoutWidth(this.radarView, smallWidthSmallWidthFloat);
            ArpRemediationService.setLayoutHeight(this.radarView, smallHeightSmallHeightFloat);
        }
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

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: any pending individual bits are replaced by the single
            // invalidate-all bit, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmall((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmall(ObservableBoolean Small, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableBoolean reports when set.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setVisible(ObservableBoolean Visible) {
        // Follows the same steps as setSmall, but uses slot 1, bit 0x2 and variable id 58.
        updateRegistration(1, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare, so callers can tell that the
        // value was not applied.
        switch (variableId) {
            case 60:
                setSmall((ObservableBoolean) variable);
                return true;
            case 58:
                setVisible((ObservableBoolean) variable);
                return true;
        }
        return false;
    }

}
