/*
 * Binds a radar layout of a relative root holding four corner images and a detector image, with no
 * variables. The constructor maps six views once, and executeBindings only clears pending flags.
 * The inflate overloads create a detached tree and go through bind, which rejects a root without
 * this layout's tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.malwarebytes.antimalwarf.R;

public class RadarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout root;
    public final ImageView radarBottomLeft;
    public final ImageView radarBottomRight;
    public final ImageView radarDetector;
    public final ImageView radarTopLeft;
    public final ImageView radarTopRight;
    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public RadarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 is located by binding tag, and slots 1 to 5 come from
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The slot order is not the field order; the indices follow the mapping in the static
        // block, with top right at 1 and the detector at 5.
        this.radarBottomLeft = (ImageView) bindings[3];
        this.radarBottomRight = (ImageView) bindings[2];
        this.radarDetector = (ImageView) bindings[5];
        this.radarTopLeft = (ImageView) bindings[4];
        this.radarTopRight = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static RadarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RadarBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflated without a parent and not attached, so the caller must add the root to a
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.view_radar, null, false), component);
    }

    public static RadarBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws RuntimeException.
        if (!"layout/view_radar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RadarBinding(component, view);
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
            // Only clears pending work; no view is updated.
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

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the scheduled pass runs.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radar_top_right, 1);
        viewsWithIds.put(R.id.radar_bottom_right, 2);
        viewsWithIds.put(R.id.radar_bottom_left, 3);
        viewsWithIds.put(R.id.radar_top_left, 4);
        viewsWithIds.put(R.id.radar_detector, 5);
    }
}
