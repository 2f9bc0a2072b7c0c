/*
 * Binds a permission-denied intro screen from one click-listener variable. The constructor finds
 * the root, two buttons, an image and two text views in the inflated tree. setClickListener and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, and gives the same listener to both buttons
 * when bit 0x1 or 0x2 is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class IntroPermissionDeniedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids carry no binding tag, so mapBindings places them by id in slots 3
        // to 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value_image, 3);
        sViewsWithIds.put(R.id.value_title, 4);
        sViewsWithIds.put(R.id.value_description, 5);
    }
    // views
    public final Button grantButton;
    public final Button denyButton;
    public final TextView description;
    public final ImageView image;
    public final TextView title;
    // variables
    private View.OnClickListener mClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new click listener.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public IntroPermissionDeniedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 and 2 are the two buttons, and 3 to 5 are the id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.grantButton = (Button) bindings[1];
        // The binding tag is only needed to find the view, so it is cleared once the view is
        // stored.
        this.grantButton.setTag(null);
        this.denyButton = (Button) bindings[2];
        this.denyButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description = (TextView) bindings[5];
        this.image = (ImageView) bindings[3];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static IntroPermissionDeniedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so an unrelated view throws RuntimeException
        // instead of being bound with wrong casts.
        if (!"layout/intro_permission_denied_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroPermissionDeniedBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit and is part of executeBindings' 0x3 mask, so the next
                // pass re-applies the listener even if none was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one left by a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so the pass triggered by this rebind reads
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                // Id 11 is the only variable accepted. A value of another type fails the cast, and
                // any other id returns false.
                setClickListener((View.OnClickListener) variable);
                return true;
        }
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
            // The bits are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener is passed to both buttons as-is.
                this.grantButton.setOnClickListener(clickListener);
                this.denyButton.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
