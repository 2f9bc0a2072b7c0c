/*
 * Fills a page's title, description and image from the titleRes, descriptionRes and imageRes
 * fields of a ValueProposition value. The value is a plain variable and is not observed.
 * setValueProposition sets a dirty bit and requests a rebind, and executeBindings then applies all
 * three resource ids together.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.ValuePropositionImageView;

public class ValuePropositionPageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two dot images to slots 4 and 5. Slots 0 to 3 are the views whose tags the
     * constructor clears and that executeBindings updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp_dot_1, 4);
        sViewsWithIds.put(R.id.vp_dot_2, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView descriptionText;
    public final ValuePropositionImageView propositionImage;
    public final android.widget.TextView titleText;
    public final ImageView vpDot1;
    public final ImageView vpDot2;
    // variables
    private org.malwarebytes.antimalwarf.common.enums.ValueProposition mValueProposition;
    // bit 0: valueProposition, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ValuePropositionPageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange below has nothing to route and
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.propositionImage = (org.malwarebytes.antimalwarf.common.view.ValuePropositionImageView) bindings[1];
        this.propositionImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.vpDot1 = (ImageView) bindings[4];
        this.vpDot2 = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ValuePropositionPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // find which layout this file is being inflated into
        final Object tag = view.getTag();
        if (!"layout/value_proposition_page_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ValuePropositionPageBinding(bindingComponent, view);
    }

    /**
     * There is no updateRegistration here, so changes inside the value do not trigger a rebind;
     * only calling this setter again does.
     */
    public void setValueProposition(org.malwarebytes.antimalwarf.common.enums.ValueProposition ValueProposition) {
        this.mValueProposition = ValueProposition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.malwarebytes.antimalwarf.common.enums.ValueProposition valueProposition = mValueProposition;
        int valuePropositionTitleRes = 0;
        int valuePropositionDescriptionRes = 0;
        int valuePropositionImageRes = 0;
        // With a null value all three ids stay 0 and are still passed to the setters below. For
        // example, the first pass with mask 0x2 and no value set passes 0 for the title,
        // description and image.
        if (((dirtyFlags & 0x3L) != 0) && (valueProposition != null)) {
            valuePropositionTitleRes = valueProposition.titleRes;
            valuePropositionDescriptionRes = valueProposition.descriptionRes;
            valuePropositionImageRes = valueProposition.imageRes;
        }
        // 0x3 is the value bit plus the invalidate-all bit, so the title, description and image
        // are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            ValuePropositionFragment.setTextFromResource(this.descriptionText, valuePropositionDescriptionRes);
            this.propositionImage.setImageResource(valuePropositionImageRes);
            ValuePropositionFragment.setTextFromResource(this.titleText, valuePropositionTitleRes);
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
            // Assigning 0x2 replaces any pending value bit with the invalidate-all bit, and the
            // 0x3 mask in executeBindings covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 43 is accepted; any other id returns false so callers can tell the value was not
        // applied.
        switch (variableId) {
            case 43 :
                setValueProposition((org.malwarebytes.antimalwarf.common.enums.ValueProposition) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
