/*
 * Binds a banner layout of an icon container, two texts and a close image, with no variables. The
 * binding serves only as a set of typed view references. The constructor maps five views and
 * schedules one empty pass. Callers pass an already inflated view to bind, which checks the root's
 * layout tag first.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class PremiumInfoBannerBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final FrameLayout bannerIconContainer;
    public final ImageView closeButton;
    /**
     * Kept private; callers reach the root through the base binding, not through this field.
     */
    private final FrameLayout root;
    public final TextView text1;
    public final TextView text2;
    private long dirtyFlags = -1L;

    public PremiumInfoBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 is located by binding tag, and slots 1 to 4 come from
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.bannerIconContainer = (FrameLayout) bindings[1];
        this.closeButton = (ImageView) bindings[4];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.text1 = (TextView) bindings[2];
        this.text2 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static PremiumInfoBannerBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws RuntimeException.
        if (!"layout/view_premium_info_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PremiumInfoBannerBinding(component, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Only clears pending work; no view is updated.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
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
        // The slot numbers here must match the indices the constructor reads for each field.
        viewsWithIds.put(R.id.banner_ic_container, 1);
        viewsWithIds.put(R.id.tv_premium_banner_text1, 2);
        viewsWithIds.put(R.id.tv_premium_banner_text2, 3);
        viewsWithIds.put(R.id.iv_premium_banner_close, 4);
    }
}
