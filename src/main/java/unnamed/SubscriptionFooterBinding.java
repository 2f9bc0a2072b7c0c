/*
 * Binds a subscription footer from two booleans, premium and show-yearly, plus prices read from a
 * billing singleton. premium shows or hides the seven plan views as a group. The trial text needs
 * both flags to be true. Prices and the HTML plan labels are loaded only on a full refresh, so
 * later price changes appear only after invalidateAll. Each setter sets its own dirty bit;
 * executeBindings then recomputes whatever the mask tests select.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;

public class SubscriptionFooterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView yearlyPriceText;
    public final android.widget.TextView monthlyPriceText;
    public final android.widget.TextView yearlyPlanText;
    public final android.widget.TextView monthlyPlanText;
    public final android.widget.TextView trialText;
    public final RelativeLayout rootView;
    // variables
    private boolean showYearly;
    private boolean isPremium;

    public SubscriptionFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, all filled from binding tags, because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icon = ((android.widget.ImageView) bindings[1]);
        this.icon.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[7]);
        this.titleText.setTag(null);
        this.descriptionText = ((android.widget.TextView) bindings[6]);
        this.descriptionText.setTag(null);
        this.yearlyPriceText = ((android.widget.TextView) bindings[4]);
        this.yearlyPriceText.setTag(null);
        this.monthlyPriceText = ((android.widget.TextView) bindings[5]);
        this.monthlyPriceText.setTag(null);
        this.yearlyPlanText = ((android.widget.TextView) bindings[2]);
        this.yearlyPlanText.setTag(null);
        this.monthlyPlanText = ((android.widget.TextView) bindings[3]);
        this.monthlyPlanText.setTag(null);
        this.rootView = ((RelativeLayout) bindings[0]);
        this.rootView.setTag(null);
        this.trialText = ((android.widget.TextView) bindings[8]);
        this.trialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SubscriptionFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptionFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SubscriptionFooterBinding) DataBindingUtil.inflate(inflater, R.layout.subscription_footer, root, attachToRoot, bindingComponent);
    }

    public static SubscriptionFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/subscription_footer_0".equals(view.getTag())) {
            // Accepts only a root tagged for this layout and throws for any other view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptionFooterBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh; 0x1 is showYearly and 0x2 is premium.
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

    public void setShowYearly(boolean ShowYearly) {
        this.showYearly = ShowYearly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPremium(boolean Premium) {
        this.isPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each value is cast to Boolean and then unboxed, so a null value throws
            // NullPointerException inside the setter call.
            case 30 :
                setShowYearly((Boolean) variable);
                return true;
            case 70 :
                setPremium((Boolean) variable);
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
        int premiumVisibility = 0;
        String monthlyPrice = null;
        int trialVisibility = 0;
        String yearlyPrice = null;
        boolean showYearly = this.showYearly;
        boolean Premium = this.isPremium;
        if ((dirtyFlags & 0x4L) != 0) {
            // The prices are read only on a full refresh; changing premium or showYearly never
            // reloads them.
            monthlyPrice = BillingHelper.getInstance().getMonthlyPrice();
            yearlyPrice = BillingHelper.getInstance().getYearlyPrice();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Bits 0x8 through 0x100 are local markers of the branch taken and are never read
            // later.
            if ((dirtyFlags & 0x6L) != 0) {
                if (Premium) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (Premium) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // premiumVisibility stays 0 unless premium or a full refresh is dirty. The 0x6 check
            // below guards against writing that default when only showYearly changed.
            if ((dirtyFlags & 0x6L) != 0) {
                premiumVisibility = Premium ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the trial text is only shown for premium
            if (!Premium) {
                showYearly = false;
            }
            // Example: premium true and showYearly true gives VISIBLE; premium false with
            // showYearly true was reset above, so the result is GONE.
            if (showYearly) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            trialVisibility = showYearly ? View.VISIBLE : View.GONE;
        }
        // One visibility value drives all seven plan views, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x6L) != 0) {
                this.icon.setVisibility(premiumVisibility);
                this.titleText.setVisibility(premiumVisibility);
                this.descriptionText.setVisibility(premiumVisibility);
                this.yearlyPriceText.setVisibility(premiumVisibility);
                this.monthlyPriceText.setVisibility(premiumVisibility);
                this.yearlyPlanText.setVisibility(premiumVisibility);
                this.monthlyPlanText.setVisibility(premiumVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.yearlyPriceText, yearlyPrice);
            TextViewBindingAdapter.setText(this.monthlyPriceText, monthlyPrice);
            // The plan labels are string resources parsed as HTML, so markup in them is rendered
            // rather than shown literally.
            TextViewBindingAdapter.setText(this.yearlyPlanText, Html.fromHtml(yearlyPlanText.getResources().getString(R.string.yearly_plan)));
            TextViewBindingAdapter.setText(this.monthlyPlanText, Html.fromHtml(monthlyPlanText.getResources().getString(R.string.monthly_plan)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.trialText.setVisibility(trialVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
