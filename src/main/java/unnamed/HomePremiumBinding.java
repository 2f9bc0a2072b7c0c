/*
 * Binds a premium-offer screen to a ProfileFieldViewModel so that its title fills the price and
 * buy-button texts and its message fills the struck-out old price. Setters and model change
 * callbacks set bits in mDirtyFlags, and executeBindings later reads those bits to decide which
 * views to refresh. The constructor builds a full refresh, which also sets the fixed header
 * strings and the buy click listener. A click on the buy button reaches _internalCallbackOnClick,
 * which forwards it to the bound model's onAction.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public class HomePremiumBinding extends ViewDataBinding implements OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 8 to 12 are views with no
     * binding expression, while slots 0 to 7 are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.header_bg, 8);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar, 9);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.header_text, 10);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.bundle_supported_platforms, 11);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.tv_bundle_offer_desc, 12);
    }
    // views
    public final android.widget.TextView headerTitle;
    public final android.widget.LinearLayout bundleSupportedPlatforms;
    public final android.widget.ImageView headerBg;
    public final android.widget.TextView headerText;
    public final android.widget.Button buyButton;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.view.View divider;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView bundleOfferDesc;
    public final android.widget.TextView bundlePrice;
    public final android.widget.TextView oldPrice;
    public final android.widget.TextView perYear;
    public final android.widget.TextView offerTitle;
    // variables
    private ProfileFieldViewModel bundle;
    /**
     * Bit 0x1 means a new bundle or a whole-object change, 0x4 the title field (id 9), 0x8 the
     * message field (id 8), and 0x10 a full refresh; the field starts at -1 so every bit reads as
     * dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener buyClickListener;

    public HomePremiumBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the bundle registered in
        // setBundle.
        super(bindingComponent, root, 1);
        // Fills 13 slots, indexes 0 to 12, matching the casts below; a view of another type at any
        // index throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.headerTitle = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, so the tag is not left
        // on the live view.
        this.headerTitle.setTag(null);
        this.bundleSupportedPlatforms = (android.widget.LinearLayout) bindings[11];
        this.headerBg = (android.widget.ImageView) bindings[8];
        this.headerText = (android.widget.TextView) bindings[10];
        this.buyButton = (android.widget.Button) bindings[7];
        this.buyButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        this.bundleOfferDesc = (android.widget.TextView) bindings[12];
        this.bundlePrice = (android.widget.TextView) bindings[3];
        this.bundlePrice.setTag(null);
        this.oldPrice = (android.widget.TextView) bindings[5];
        this.oldPrice.setTag(null);
        this.perYear = (android.widget.TextView) bindings[4];
        this.perYear.setTag(null);
        this.offerTitle = (android.widget.TextView) bindings[2];
        this.offerTitle.setTag(null);
        setRootTag(root);
        // listeners
        buyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10 instead of adding it; 0x10 is part of each mask in
                // executeBindings (0x10, 0x15, 0x19), so every view block runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by a setter or by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setBundle(ProfileFieldViewModel Bundle) {
        // Registers the new model in observable slot 0, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bundle);
        this.bundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 46 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 46:
                // Any other object type fails this cast with ClassCastException; a null reference
                // passes and clears the bundle.
                setBundle((ProfileFieldViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBundle((ProfileFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundle(ProfileFieldViewModel Bundle, int fieldId) {
        // Field 0 means the whole object changed and reuses the setter's bit 0x1; field 9 marks
        // only the price block (0x4) and field 8 only the old-price block (0x8); returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change made during the bind sets
            // new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bundleAndroidBillingPremiumPriceBundleCOld = null;
        boolean bundlePriceIsEmpty = false;
        java.lang.String bundleAndroidBillingPremiumPriceBundleCOldString = null;
        java.lang.String bundleAndroidBillingPremiumPriceBundleCOldBundlePrice = null;
        java.lang.String oldPriceText = null;
        int dividerAndroidViewVISIBLEViewGONE = 0;
        java.lang.String bundleAndroidBillingPremiumPriceBundle = null;
        int bundleOldPriceIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String bundleAndroidBillingPremiumPriceBundleCBundlePrice = null;
        boolean bundleOldPriceIsEmpty = false;
        ProfileFieldViewModel bundle = this.bundle;

        // Mask 0x15 is full refresh, new bundle, or title change.
        if ((dirtyFlags & 0x15L) != 0) {
                if (bundle != null) {
                        // read bundle.bundlePrice
                        bundleAndroidBillingPremiumPriceBundle = bundle.getTitle();
                }
                // read bundle.bundlePrice is empty
                bundlePriceIsEmpty = StringUtils.isEmpty((CharSequence) bundleAndroidBillingPremiumPriceBundle);
            if((dirtyFlags & 0x15L) != 0) {
                // A null bundle or an empty title falls back to the bundle_price resource. For
                // example, the title "4.99" gives the buy button upgrade_for_per_year formatted
                // with "4.99", and the bundlePrice view shows "4.99" itself.
                if(bundlePriceIsEmpty) {
                        // These bits are added only to the local copy, never to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read bundle.bundlePrice is empty ? @string/bundle_price : bundle.bundlePrice
                bundleAndroidBillingPremiumPriceBundleCBundlePrice = ((bundlePriceIsEmpty) ? (buyButton.getResources().getString(R.string.bundle_price)) : (bundleAndroidBillingPremiumPriceBundle));
            // read bundle.bundlePrice is empty ? @string/bundle_price : bundle.bundlePrice
                bundleAndroidBillingPremiumPriceBundleCOldBundlePrice = ((bundlePriceIsEmpty) ? (bundlePrice.getResources().getString(R.string.bundle_price)) : (bundleAndroidBillingPremiumPriceBundle));
            // read @string/upgrade_for_per_year with the price
                bundleAndroidBillingPremiumPriceBundleCOld = buyButton.getResources().getString(R.string.upgrade_for_per_year, bundleAndroidBillingPremiumPriceBundleCBundlePrice);
        }
        // Mask 0x19 is full refresh, new bundle, or message change; the message is the old-price
        // text.
        if ((dirtyFlags & 0x19L) != 0) {
                if (bundle != null) {
                        // read bundle.oldPrice
                        bundleAndroidBillingPremiumPriceBundleCOldString = bundle.getMessage();
                }
                // read bundle.oldPrice is empty
                bundleOldPriceIsEmpty = StringUtils.isEmpty((CharSequence) bundleAndroidBillingPremiumPriceBundleCOldString);
            if((dirtyFlags & 0x19L) != 0) {
                // An empty or missing message still sets the bundle_old_price text, but it hides
                // both oldPrice and the divider with GONE (8). Any non-empty message makes both
                // views VISIBLE (0).
                if(bundleOldPriceIsEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read bundle.oldPrice is empty ? @string/bundle_old_price : bundle.oldPrice
                oldPriceText = ((bundleOldPriceIsEmpty) ? (oldPrice.getResources().getString(R.string.bundle_old_price)) : (bundleAndroidBillingPremiumPriceBundleCOldString));
            // read bundle.oldPrice is empty ? View.GONE : View.VISIBLE
                bundleOldPriceIsEmptyViewGONEViewVISIBLE = ((bundleOldPriceIsEmpty) ? (8) : 0);
            // read bundle.oldPrice is empty ? View.GONE : View.VISIBLE
                dividerAndroidViewVISIBLEViewGONE = ((bundleOldPriceIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs only on a full refresh: these texts and the listener do not depend on the bundle.
        if ((dirtyFlags & 0x10L) != 0) {
            ArpRemediationService.setText(this.headerTitle, headerTitle.getResources().getString(R.string.premium_bundle_header));
            this.buyButton.setOnClickListener(buyClickListener);
            // The per-year suffix is lowercased with the default locale before it is set.
            TextViewBindingAdapter.setText(this.perYear, perYear.getResources().getString(R.string.subscription_per_year).toLowerCase());
            ArpRemediationService.setText(this.offerTitle, offerTitle.getResources().getString(R.string.bundle_offer_title));
        }
        // Uses the same mask as the compute block above, so the values written here were computed
        // in this pass.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.buyButton, bundleAndroidBillingPremiumPriceBundleCOld);
            TextViewBindingAdapter.setText(this.bundlePrice, bundleAndroidBillingPremiumPriceBundleCOldBundlePrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The divider and oldPrice always share one visibility, so the divider only shows when
            // an old price is shown.
            this.divider.setVisibility(dividerAndroidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.oldPrice, oldPriceText);
            this.oldPrice.setVisibility(bundleOldPriceIsEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bundle
        ProfileFieldViewModel bundle = this.bundle;
        // bundle != null
        boolean bundleJavaLangObjectNull = false;

        // Reads the field once into a local, so a setBundle call made at the same time cannot null
        // it between the check and the call; with one listener, sourceId is not checked.
        bundleJavaLangObjectNull = (bundle) != (null);
        if (bundleJavaLangObjectNull) {
                bundle.onAction();
        }
    }

    public static HomePremiumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout, or the slot indexes used in the constructor
        // would not match; otherwise a RuntimeException names the tag that was found.
        if (!"layout/fragment_get_home_premium_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePremiumBinding(bindingComponent, view);
    }
}
