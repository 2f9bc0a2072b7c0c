/*
 * Binds a layout whose only view is the root image, with no variables or observables. The
 * constructor resolves that one view and schedules an empty pass. The inflate overloads create a
 * detached view and pass it through bind, which checks the root's layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.malwarebytes.antimalwarf.R;

public class RadarSmallBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Null because no view is located by id; the single slot is the root.
     */
    private static final SparseIntArray viewsWithIds = null;
    public final ImageView radarImage;
    private long dirtyFlags = -1L;

    public RadarSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root image, located through its binding tag, which the next lines clear.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.radarImage = (ImageView) bindings[0];
        this.radarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RadarSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RadarSmallBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflated without a parent and not attached, so the caller must add the view to a
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.view_radar_small, null, false), component);
    }

    public static RadarSmallBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws RuntimeException.
        if (!"layout/view_radar_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RadarSmallBinding(component, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Bit 1 keeps hasPendingBindings true until the scheduled pass runs.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }
}
