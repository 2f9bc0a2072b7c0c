/*
 * Binds one feature row: a title taken from a FeatureInfo and a status icon whose drawable depends
 * on both the feature and a presented flag. Each setter records its own dirty bit and requests a
 * rebind, and executeBindings reads only the branches those bits need. The title is refreshed only
 * when the feature changes or on a full invalidate, while the icon is refreshed on any change.
 * FeatureInfo is not observed, so later changes inside it show only after setFeature or
 * invalidateAll runs again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class ValuePremiumFeatureBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView featureTitle;
    public final ImageView featureStatusTwoIcon;
    public final ImageView featureStatusIcon;
    private final LinearLayout root;
    /**
     * Dirty bit 1; chooses which FeatureInfo query selects the icon.
     */
    private boolean presented;
    /**
     * Dirty bit 2; may be null, and the icon then falls back to the absent drawable.
     */
    private FeatureInfo feature;
    /**
     * Bit 1 is presented, bit 2 is feature and bit 4 is full invalidation; -1 marks everything
     * until invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;

    public ValuePremiumFeatureBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots: neither variable is registered as an observable.
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are located by binding tag; slot 3, the second status icon, comes from
        // viewsWithIds and is never updated here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.featureTitle = (TextView) bindings[1];
        this.featureTitle.setTag(null);
        this.featureStatusTwoIcon = (ImageView) bindings[3];
        this.featureStatusIcon = (ImageView) bindings[2];
        this.featureStatusIcon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ValuePremiumFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ValuePremiumFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning this binding type for this layout.
        return (ValuePremiumFeatureBinding) DataBindingUtil.inflate(inflater, R.layout.view_value_premium_feature, parent, attachToParent, component);
    }

    public static ValuePremiumFeatureBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws RuntimeException.
        if (!"layout/view_value_premium_feature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ValuePremiumFeatureBinding(component, view);
        }
    }

    public void setFeature(FeatureInfo feature) {
        this.feature = feature;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setPresented(boolean presented) {
        this.presented = presented;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29 :
                setFeature((FeatureInfo) variable);
                return true;
            case 31 :
                // Unboxes the argument, so a null value for id 31 throws NullPointerException; any
                // id other than 29 or 31 returns false.
                setPresented((Boolean) variable);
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
        long dirtyFlags;
        synchronized (this) {
            // Bits set after this point belong to the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean presented = this.presented;
        int titleRes = 0;
        FeatureInfo feature = this.feature;
        // Bit 16 selects the presented branch and bit 8 the not-presented branch below, on the
        // local copy only.
        if ((7L & dirtyFlags) != 0L && (7L & dirtyFlags) != 0L) {
            if (presented) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
        }

        // Mask 6 is a feature change or a full invalidate; with a null feature, titleRes stays 0.
        if ((6L & dirtyFlags) != 0L && feature != null) {
            titleRes = feature.getTitleRes();
        }

        Drawable notPresentedIcon;
        Drawable presentedIcon;
        // Exactly one of bits 8 and 16 was set above whenever mask 7 matched, so only the branch
        // for the current presented value does work.
        if ((24L & dirtyFlags) != 0L) {
            if ((8L & dirtyFlags) != 0L) {
                boolean hasFeature = false;
                if (feature != null) {
                    // Example: presented false with hasFeatureWhenNotPresented true gives
                    // ic_feature_presented; a null feature gives ic_feature_absent.
                    hasFeature = feature.hasFeatureWhenNotPresented();
                }

                if ((8L & dirtyFlags) != 0L) {
                    if (hasFeature) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                notPresentedIcon = hasFeature
                        ? getDrawableFromResource(this.featureStatusIcon, R.drawable.ic_feature_presented)
                        : getDrawableFromResource(this.featureStatusIcon, R.drawable.ic_feature_absent);
            } else {
                notPresentedIcon = null;
            }

            if ((16L & dirtyFlags) != 0L) {
                boolean hasFeature = false;
                if (feature != null) {
                    // Example: presented true with hasFeatureWhenPresented false gives
                    // ic_feature_absent.
                    hasFeature = feature.hasFeatureWhenPresented();
                }

                if ((16L & dirtyFlags) != 0L) {
                    if (hasFeature) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                presentedIcon = hasFeature
                        ? getDrawableFromResource(this.featureStatusIcon, R.drawable.ic_feature_presented)
                        : getDrawableFromResource(this.featureStatusIcon, R.drawable.ic_feature_absent);
            } else {
                presentedIcon = null;
            }
        } else {
            notPresentedIcon = null;
            presentedIcon = null;
        }

        // the icon shown depends on the presented flag
        if ((7L & dirtyFlags) != 0L) {
            // After this step presentedIcon holds the drawable for the current flag, whichever
            // branch computed it.
            if (!presented) {
                presentedIcon = notPresentedIcon;
            }
        } else {
            // Only reached when nothing is dirty, and then the icon is not applied.
            presentedIcon = null;
        }

        if ((6L & dirtyFlags) != 0L) {
            // A change to presented alone does not reach this line, so the title stays as it was.
            this.featureTitle.setText(titleRes);
        }

        if ((7L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.featureStatusIcon, presentedIcon);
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
            // Bit 4 alone still triggers both blocks, since masks 6 and 7 include it.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the second status icon is located by id; the other views are located by binding
        // tag.
        viewsWithIds.put(R.id.feature_status2, 3);
    }
}
