/*
 * Binds one page of a value proposition pager. An enum value supplies the title, description and
 * image resource ids, and a free flag chooses the plan label string. Bit 0x1 marks the value
 * proposition, 0x2 the free flag and 0x4 a full refresh. executeBindings uses masks 0x5 and 0x6 so
 * each input rewrites only the views that depend on it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import org.malwarebytes.antimalwarf.R;

public class ValuePropositionFeaturesPageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 11 are found by id and keep their tags; slots 0 to 4 come from binding tags
        // and are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value_description_part, 5);
        sViewsWithIds.put(R.id.vp_dot_1, 6);
        sViewsWithIds.put(R.id.vp_dot_2, 7);
        sViewsWithIds.put(R.id.btnFeaturesNavArrow, 8);
        sViewsWithIds.put(R.id.value_features_container, 9);
        sViewsWithIds.put(R.id.feature_name, 10);
        sViewsWithIds.put(R.id.feature_status_label2, 11);
    }
    // views
    public final android.widget.TextView planLabel;
    public final android.widget.ImageView featuresNavArrow;
    public final android.widget.TextView featureName;
    public final android.widget.TextView featureStatusLabel;
    public final android.widget.TextView valueDescription;
    public final android.widget.TextView valueTitle;
    public final org.malwarebytes.antimalwarf.common.view.ValuePropositionImageView valueImage;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout valueDescriptionPart;
    public final android.widget.LinearLayout valueFeaturesContainer;
    public final android.widget.ImageView dot1;
    public final android.widget.ImageView dot2;
    // variables
    private org.malwarebytes.antimalwarf.common.enums.ValueProposition valueProposition;
    private boolean isFree;

    public ValuePropositionFeaturesPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots in all: five tagged views and seven looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.featuresNavArrow = ((android.widget.ImageView) bindings[8]);
        this.featureName = ((android.widget.TextView) bindings[10]);
        this.planLabel = ((android.widget.TextView) bindings[4]);
        this.planLabel.setTag(null);
        this.featureStatusLabel = ((android.widget.TextView) bindings[11]);
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.valueDescription = ((android.widget.TextView) bindings[3]);
        this.valueDescription.setTag(null);
        this.valueDescriptionPart = ((android.widget.LinearLayout) bindings[5]);
        this.valueFeaturesContainer = ((android.widget.LinearLayout) bindings[9]);
        this.valueImage = ((org.malwarebytes.antimalwarf.common.view.ValuePropositionImageView) bindings[1]);
        this.valueImage.setTag(null);
        this.valueTitle = ((android.widget.TextView) bindings[2]);
        this.valueTitle.setTag(null);
        this.dot1 = ((android.widget.ImageView) bindings[6]);
        this.dot2 = ((android.widget.ImageView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    public static ValuePropositionFeaturesPageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/value_proposition_features_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ValuePropositionFeaturesPageBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Full refresh only; this marks both the value proposition views (mask 0x5) and
                // the plan label (mask 0x6) as dirty.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    public void setValueProposition(org.malwarebytes.antimalwarf.common.enums.ValueProposition ValueProposition) {
        // May be null, in which case executeBindings passes resource id 0 for the title,
        // description and image.
        this.valueProposition = ValueProposition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setIsFree(boolean IsFree) {
        // Selects the plan label text at the next pass; a null value passed through setVariable
        // throws NullPointerException when unboxed.
        this.isFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids must match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        switch (variableId) {
            case 43 :
                setValueProposition((org.malwarebytes.antimalwarf.common.enums.ValueProposition) variable);
                return true;
            case 38 :
                setIsFree((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.malwarebytes.antimalwarf.common.enums.ValueProposition valueProposition = this.valueProposition;
        boolean IsFree = this.isFree;
        // Default to 0 so a null valueProposition still gives defined arguments for the setters
        // below.
        int valuePropositionTitleRes = 0;
        int valuePropositionDescriptionRes = 0;
        int valuePropositionImageRes = 0;
        java.lang.String planLabelText = null;

        // The resource ids are read only when the value proposition or a full refresh is dirty,
        // and only from a non-null value.
        if ((dirtyFlags & 0x5L) != 0 && valueProposition != null) {
            valuePropositionTitleRes = valueProposition.titleRes;
            valuePropositionDescriptionRes = valueProposition.descriptionRes;
            valuePropositionImageRes = valueProposition.imageRes;
        }
        // Bits 0x8 and 0x10 on the local copy only record the branch and are not read later.
        if ((dirtyFlags & 0x6L) != 0) {
            if(IsFree) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Example: setIsFree(true) sets 0x2, so 0x6 matches and the label gets the free
            // string, while 0x5 does not match and the title, description and image stay as they
            // are.
            planLabelText = ((IsFree) ? (planLabel.getResources().getString(R.string.value_proposition_free)) : (planLabel.getResources().getString(R.string.value_proposition_pro)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.planLabel, planLabelText);
        }
        // The title and description go through the fragment's static resource helper, and the
        // image is set directly from its resource id.
        if ((dirtyFlags & 0x5L) != 0) {
            ValuePropositionFragment.setTextFromResource(this.valueDescription, valuePropositionDescriptionRes);
            this.valueImage.setImageResource(valuePropositionImageRes);
            ValuePropositionFragment.setTextFromResource(this.valueTitle, valuePropositionTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
