/*
 * Binds a premium-status screen from five variables: a Refreshable view model, activation and end
 * date strings, a premium flag and an ad-visibility flag. Each setter stores its value, sets its
 * own dirty bit (0x1, 0x2, 0x4, 0x8 or 0x10) and requests a rebind, while invalidateAll sets 0x20
 * for a full rebind. executeBindings checks each view against a mask such as 0x22 (end date or
 * full rebind), so one setter call rebuilds only the views that depend on it. A subscribe click
 * reaches _internalCallbackOnClick, which refreshes whatever view model is current at click time.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public class PremiumActiveBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bindings; mapBindings places them by id in slots 7 to 11 so
        // the public fields can reach them.
        sViewsWithIds.put(R.id.header_bg, 7);
        sViewsWithIds.put(R.id.header_img, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.premium_ad_view, 11);
    }

    // views
    public final android.widget.Button buyYearlyButton;
    public final android.widget.ImageView headerBg;
    public final android.widget.ImageView headerImg;
    public final android.widget.TextView title;
    // variables
    private boolean mAdVisible;
    private boolean mPremium;
    private String mActivatedDate;
    private String mEndDate;
    private Refreshable mViewModel;
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootView;
    private final Button subscribeButton;
    public final android.widget.TextView activatedOn;
    public final android.widget.TextView adText;
    public final android.widget.ImageView adView;
    public final android.widget.TextView endsOn;
    // listeners
    private final View.OnClickListener clickListener;
    public final android.widget.TextView toolbarTitle;
    public final Toolbar toolbar;

    public PremiumActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 root, 1 title, 2 activated-on text, 3 ends-on text, 4 buy-yearly button,
        // 5 ad text, 6 subscribe button, and 7 to 11 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buyYearlyButton = (android.widget.Button) bindings[4];
        this.buyYearlyButton.setTag(null);
        this.headerBg = (android.widget.ImageView) bindings[7];
        this.headerImg = (android.widget.ImageView) bindings[8];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.subscribeButton = (Button) bindings[6];
        this.subscribeButton.setTag(null);
        this.activatedOn = (android.widget.TextView) bindings[2];
        this.activatedOn.setTag(null);
        this.adText = (android.widget.TextView) bindings[5];
        this.adText.setTag(null);
        this.adView = (android.widget.ImageView) bindings[11];
        this.endsOn = (android.widget.TextView) bindings[3];
        this.endsOn.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        this.toolbarTitle = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static PremiumActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_premium_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PremiumActiveBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only 0x20 is set, but every mask in executeBindings includes it, so the first
                // pass fills all bound views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11 :
                // Id and bit pairs: 11 view model (0x1), 27 end date (0x2), 71 premium (0x8), 1
                // activated date (0x4), 61 ad visibility (0x10). A null Boolean for 71 or 61
                // throws NullPointerException when unboxed into the setter's boolean.
                setViewModel((Refreshable) variable);
                return true;
            case 27 :
                setEndDate((String) variable);
                return true;
            case 71 :
                setPremium((Boolean) variable);
                return true;
            case 1 :
                setActivatedDate((String) variable);
                return true;
            case 61 :
                setAdVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(Refreshable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1. The model is read only on a click, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setEndDate(String EndDate) {
        // Bit 0x2 reaches executeBindings through mask 0x22, which rebuilds only the ends-on text.
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setPremium(boolean Premium) {
        this.mPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setActivatedDate(String ActivatedDate) {
        this.mActivatedDate = ActivatedDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAdVisible(boolean AdVisible) {
        this.mAdVisible = AdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        Refreshable viewModel = mViewModel;
        String endDate = mEndDate;
        String activatedDate = mActivatedDate;
        boolean premium = mPremium;
        boolean adVisible = mAdVisible;
        String buyYearlyButtonAndroidTextGetYearlyPriceBillingHelperGetInstanceJavaLangStringResources = null;
        int premiumViewVISIBLEViewGONE = 0;
        java.lang.String endsOnAndroidTextEndsOnResourcesGetStringRString = null;
        java.lang.String activatedOnAndroidTextActivatedOnResourcesGetStringRString = null;
        int adVisibleViewVISIBLEViewINVISIBLE = 0;

        // Built only on a full rebind (0x20), so the yearly price is read once per invalidateAll.
        // It is then used as the format argument of buy_yearly_subscription, replacing the raw
        // price in the same variable.
        if ((dirtyFlags & 0x20L) != 0) {
                // read BillingHelper.getInstance().getYearlyPrice()
                buyYearlyButtonAndroidTextGetYearlyPriceBillingHelperGetInstanceJavaLangStringResources = BillingHelper.getInstance().getYearlyPrice();


                // read @string/buy_yearly_subscription
                buyYearlyButtonAndroidTextGetYearlyPriceBillingHelperGetInstanceJavaLangStringResources = buyYearlyButton.getResources().getString(R.string.buy_yearly_subscription, buyYearlyButtonAndroidTextGetYearlyPriceBillingHelperGetInstanceJavaLangStringResources);
        }
        // Runs when the end date changed (0x2) or on a full rebind (0x20). Changing any other
        // variable leaves this text alone.
        if ((dirtyFlags & 0x22L) != 0) {
                // read @string/premium_ends_on
                endsOnAndroidTextEndsOnResourcesGetStringRString = endsOn.getResources().getString(R.string.premium_ends_on, endDate);
        }
        // Runs when the activated date changed (0x4) or on a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
                // read @string/premium_activated_on
                activatedOnAndroidTextActivatedOnResourcesGetStringRString = activatedOn.getResources().getString(R.string.premium_activated_on, activatedDate);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if((dirtyFlags & 0x28L) != 0) {
                        if(premium) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                    // read premium ? View.VISIBLE : View.GONE
                premiumViewVISIBLEViewGONE = ((premium) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x30: ad visibility changed (0x10) or a full rebind. A true value gives VISIBLE,
        // false gives INVISIBLE, which keeps the view's space.
        if ((dirtyFlags & 0x30L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                        if(adVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                    // read adVisible ? View.VISIBLE : View.INVISIBLE
                    adVisibleViewVISIBLEViewINVISIBLE = ((adVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x20L) != 0) {
                BindingAdapters.setText(this.buyYearlyButton, buyYearlyButtonAndroidTextGetYearlyPriceBillingHelperGetInstanceJavaLangStringResources);
                // The premium_title string is passed through HydraApp.fromHtml before being set,
                // so the title is not shown as plain text.
                this.title.setText(HydraApp.fromHtml(this.title.getResources().getString(R.string.premium_title)));
                // Wired once on a full rebind. The listener is final and reads mViewModel at click
                // time, so later setViewModel calls need no re-wiring.
                this.subscribeButton.setOnClickListener(clickListener);
                // The ad text is a fixed string resource applied through
                // ArpRemediationService.setText.
                ArpRemediationService.setText(this.adText, this.adText.getResources().getString(R.string.premium_ad_text));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // The premium flag controls the buy-yearly button, not the subscribe button.
                this.buyYearlyButton.setVisibility(premiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                BindingAdapters.setText(this.activatedOn, activatedOnAndroidTextActivatedOnResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The activated-on text follows adVisible rather than premium.
                this.activatedOn.setVisibility(adVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                BindingAdapters.setText(this.endsOn, endsOnAndroidTextEndsOnResourcesGetStringRString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the click happens; with no view model set, the click does nothing.
        Refreshable accountUpdate = mViewModel;
        if (accountUpdate != null) {
            accountUpdate.refresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): endDate
        flag 2 (0x4L): activatedDate
        flag 3 (0x8L): premium
        flag 4 (0x10L): adVisible
        flag 5 (0x20L): null
        flag 6 (0x40L): adVisible ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): adVisible ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): premium ? View.VISIBLE : View.GONE
        flag 9 (0x200L): premium ? View.VISIBLE : View.GONE
    flag mapping end*/
}
