/*
 * Binds a package-selection screen to one AccountViewModel. Its title, subtitle, footer and
 * description feed the monthly price, yearly price, bundle price and bundle old-price texts, and
 * each falls back to a string resource when empty. The view model is observed in slot 0, so its
 * property-change notifications reach onFieldChange, and onChangeViewModel turns each property
 * into a dirty bit. executeBindings recomputes only the texts whose property bit, the model bit
 * 0x1 or the full-rebind bit 0x20 is set. Five clickable views each call a different view-model
 * action through _internalCallbackOnClick.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import org.malwarebytes.antimalwarf.R;

public class SelectPremiumPackageBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bindings; mapBindings places them by id in slots 11 to 19.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(R.id.tv_package_android_title, 13);
        sViewsWithIds.put(R.id.tv_package_android_subtitle, 14);
        sViewsWithIds.put(R.id.tv_package_android_desc, 15);
        sViewsWithIds.put(R.id.tv_package_home_title, 16);
        sViewsWithIds.put(R.id.tv_package_home_subtitle, 17);
        sViewsWithIds.put(R.id.tv_package_home_desc, 18);
        sViewsWithIds.put(R.id.pkg_price_slash_year, 19);
    }

    // views
    public final android.widget.TextView slashYearPrice;
    public final android.widget.Button bundleButton;
    // variables
    private AccountViewModel mViewModel;
    // listeners
    private final View.OnClickListener yearlyClickListener;


    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView monthlyPrice;
    public final android.widget.TextView yearlyPrice;
    public final android.widget.TextView androidDesc;
    public final android.widget.TextView androidSubtitle;
    public final android.widget.TextView androidTitle;
    public final android.widget.TextView bundleOldPrice;
    public final android.widget.TextView bundlePrice;
    public final android.widget.TextView homeDesc;
    public final android.widget.TextView homeSubtitle;
    public final android.widget.TextView homeTitle;
    // listeners
    private final View.OnClickListener bundleClickListener;
    private final View.OnClickListener monthlyClickListener;
    private final View.OnClickListener androidClickListener;
    private final View.OnClickListener homeClickListener;
    private final View divider;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button monthlyButton;
    private long mDirtyFlags = -1L;
    public final CardView monthlyCard;
    public final CardView yearlyCard;
    public final Button yearlyButton;

    public SelectPremiumPackageBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Twenty slots: 0 root, 1 bundle button, 2 monthly card, 3 monthly price, 4 yearly price,
        // 5 monthly button, 6 yearly card, 7 bundle price, 8 bundle old price, 9 divider, 10
        // yearly button, and 11 to 19 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.monthlyButton = (android.widget.Button) bindings[5];
        this.monthlyButton.setTag(null);
        this.yearlyButton = (Button) bindings[10];
        this.yearlyButton.setTag(null);
        this.monthlyCard = (CardView) bindings[2];
        this.monthlyCard.setTag(null);
        this.yearlyCard = (CardView) bindings[6];
        this.yearlyCard.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.slashYearPrice = (android.widget.TextView) bindings[19];
        this.bundleButton = (android.widget.Button) bindings[1];
        this.bundleButton.setTag(null);
        this.toolbar = (Toolbar) bindings[11];
        this.toolbarTitle = (android.widget.TextView) bindings[12];
        this.monthlyPrice = (android.widget.TextView) bindings[3];
        this.monthlyPrice.setTag(null);
        this.yearlyPrice = (android.widget.TextView) bindings[4];
        this.yearlyPrice.setTag(null);
        this.androidDesc = (android.widget.TextView) bindings[15];
        this.androidSubtitle = (android.widget.TextView) bindings[14];
        this.androidTitle = (android.widget.TextView) bindings[13];
        this.bundleOldPrice = (android.widget.TextView) bindings[8];
        this.bundleOldPrice.setTag(null);
        this.bundlePrice = (android.widget.TextView) bindings[7];
        this.bundlePrice.setTag(null);
        this.homeDesc = (android.widget.TextView) bindings[18];
        this.homeSubtitle = (android.widget.TextView) bindings[17];
        this.homeTitle = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // listeners
        yearlyClickListener = new OnClickListener(this, 5);
        bundleClickListener = new OnClickListener(this, 1);
        monthlyClickListener = new OnClickListener(this, 3);
        androidClickListener = new OnClickListener(this, 2);
        homeClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    public static SelectPremiumPackageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_select_premium_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectPremiumPackageBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every mask (0x23, 0x25, 0x29, 0x31, 0x3f), so the first pass computes
                // all four texts and wires all five listeners.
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
            case 46 :
                setViewModel((AccountViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AccountViewModel ViewModel) {
        // Registering first moves the observation from the previous model to this one; with null,
        // the old observation is simply dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every text mask, so replacing the model recomputes all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    private boolean onChangeViewModel(AccountViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole model dirty through 0x1. Ids 2, 3, 9 and 8 mark only title
        // (0x2), subtitle (0x4), footer (0x8) and description (0x10). Returning true makes the
        // base class request a rebind; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccountViewModel) object, fieldId);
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

        boolean ifViewModelFooterElseViewModelFooterIsEmpty = false;
        java.lang.String ifViewModelFooterElseViewModelFooterIsEmptyBundlePriceResourcesGetStringRStringBundle_price = null;
        java.lang.String slashMonthFormatResourcesGetStringRStringIfViewModelTitleElseViewModelTitleIsEmptyMonthlyPriceResourcesGetStringRStringSubscription_month_price = null;
        java.lang.String ifViewModelTitleElseViewModelTitleIsEmpty = null;
        java.lang.String ifViewModelSubtitleElseViewModelSubtitleIsEmpty = null;
        int YEARLYPkgPriceSlashYearVISIBLEGONE = 0;
        boolean ifViewModelSubtitleElseViewModelSubtitleIsEmpty2 = false;
        boolean ifViewModelTitleElseViewModelTitleIsEmpty2 = false;
        boolean ifViewModelDescriptionElseViewModelDescriptionIsEmpty2 = false;
        java.lang.String ifViewModelDescriptionElseViewModelDescriptionBundlePriceOldBundleOldPrice = null;
        AccountViewModel viewModel = mViewModel;
        java.lang.String viewModelFooter = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String slashYearYearlyPriceResourcesGetStringRStringSlash_year_format = null;

        // 0x3f is the union of the five input bits and the full-rebind bit, so this block is
        // skipped when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Mask 0x29: footer changed, model replaced, or full rebind.
                if ((dirtyFlags & 0x29L) != 0) {
                        // With a null model every property stays null, and StringUtils.isEmpty
                        // treats null as empty, so every text falls back to its resource.
                        if (viewModel != null) {
                            // read viewModel.footer
                            viewModelFooter = viewModel.getFooter();
                        }
                        // read StringUtils.isEmpty(viewModel.footer)
                        ifViewModelFooterElseViewModelFooterIsEmpty = StringUtils.isEmpty(viewModelFooter);
                        if((dirtyFlags & 0x29L) != 0) {
                                if(ifViewModelFooterElseViewModelFooterIsEmpty) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }
                }


            // Mask 0x25: subtitle changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // read StringUtils.isEmpty(viewModel.subtitle)
                    ifViewModelSubtitleElseViewModelSubtitleIsEmpty2 = StringUtils.isEmpty(viewModelSubtitle);
                    if((dirtyFlags & 0x25L) != 0) {
                            if(ifViewModelSubtitleElseViewModelSubtitleIsEmpty2) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                    }
            }


            // Mask 0x23: title changed, model replaced, or full rebind.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // read StringUtils.isEmpty(viewModel.title)
                    ifViewModelTitleElseViewModelTitleIsEmpty2 = StringUtils.isEmpty(viewModelTitle);
                    if((dirtyFlags & 0x23L) != 0) {
                            if(ifViewModelTitleElseViewModelTitleIsEmpty2) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                    }
            }


            // Mask 0x31: description changed, model replaced, or full rebind. StringUtils.isEmpty
            // is true for null and "" but false for " ", so a blank description still counts as
            // present.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // read StringUtils.isEmpty(viewModel.description)
                    ifViewModelDescriptionElseViewModelDescriptionIsEmpty2 = StringUtils.isEmpty(viewModelDescription);
                    if((dirtyFlags & 0x31L) != 0) {
                            if(ifViewModelDescriptionElseViewModelDescriptionIsEmpty2) {
                                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                            }
                            else {
                                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                            }
                    }
                        // read StringUtils.isEmpty(viewModel.description) ? View.GONE : View.VISIBLE
                        YEARLYPkgPriceSlashYearVISIBLEGONE = ((ifViewModelDescriptionElseViewModelDescriptionIsEmpty2) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // Example: an empty title uses the subscription_month_price resource, while a title such
        // as "X" is used itself. Either value is then the argument to slash_month_format.
        if ((dirtyFlags & 0x23L) != 0) {
            // read StringUtils.isEmpty(viewModel.title) ? @string/subscription_month_price : viewModel.title
            ifViewModelTitleElseViewModelTitleIsEmpty = ((ifViewModelTitleElseViewModelTitleIsEmpty2) ? (monthlyPrice.getResources().getString(R.string.subscription_month_price)) : (viewModelTitle));
            slashMonthFormatResourcesGetStringRStringIfViewModelTitleElseViewModelTitleIsEmptyMonthlyPriceResourcesGetStringRStringSubscription_month_price = monthlyPrice.getResources().getString(R.string.slash_month_format, ifViewModelTitleElseViewModelTitleIsEmpty);
        }

        // An empty footer uses the bundle_price resource. Unlike the two price texts, the result
        // is not put through another format string.
        if ((dirtyFlags & 0x29L) != 0) {
            // read StringUtils.isEmpty(viewModel.footer) ? @string/bundle_price : viewModel.footer
            ifViewModelFooterElseViewModelFooterIsEmptyBundlePriceResourcesGetStringRStringBundle_price = ((ifViewModelFooterElseViewModelFooterIsEmpty) ? (bundlePrice.getResources().getString(R.string.bundle_price)) : (viewModelFooter));
        }

        // An empty description uses the bundle_old_price resource. The text is still set even
        // though the view is hidden when the description is empty.
        if ((dirtyFlags & 0x31L) != 0) {
            // read StringUtils.isEmpty(viewModel.description) ? @string/bundle_old_price : viewModel.description
            ifViewModelDescriptionElseViewModelDescriptionBundlePriceOldBundleOldPrice = ((ifViewModelDescriptionElseViewModelDescriptionIsEmpty2) ? (bundleOldPrice.getResources().getString(R.string.bundle_old_price)) : (viewModelDescription));
        }

        // An empty subtitle uses subscription_year_price, and the result is formatted with
        // slash_year_format for the yearly price text.
        if ((dirtyFlags & 0x25L) != 0) {
            // read StringUtils.isEmpty(viewModel.subtitle) ? @string/subscription_year_price : viewModel.subtitle
            ifViewModelSubtitleElseViewModelSubtitleIsEmpty = ((ifViewModelSubtitleElseViewModelSubtitleIsEmpty2) ? (yearlyPrice.getResources().getString(R.string.subscription_year_price)) : (viewModelSubtitle));
            slashYearYearlyPriceResourcesGetStringRStringSlash_year_format = yearlyPrice.getResources().getString(R.string.slash_year_format, ifViewModelSubtitleElseViewModelSubtitleIsEmpty);
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // Wired only on a full rebind. The listeners are final and read mViewModel at
                // click time, so a new model needs no re-wiring.
                this.monthlyButton.setOnClickListener(monthlyClickListener);
                this.yearlyButton.setOnClickListener(yearlyClickListener);
                // The cards have their own source ids (2 and 4), separate from the buttons (3 and
                // 5), so they trigger different actions.
                this.monthlyCard.setOnClickListener(androidClickListener);
                this.yearlyCard.setOnClickListener(homeClickListener);
                this.bundleButton.setOnClickListener(bundleClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The divider and the old-price text share one visibility: GONE when the
                // description is empty, VISIBLE otherwise.
                this.divider.setVisibility(YEARLYPkgPriceSlashYearVISIBLEGONE);
                TextViewBindingAdapter.setText(this.bundleOldPrice, ifViewModelDescriptionElseViewModelDescriptionBundlePriceOldBundleOldPrice);
                this.bundleOldPrice.setVisibility(YEARLYPkgPriceSlashYearVISIBLEGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // Shows the monthly text as formatted by slash_month_format, whether it came from
                // the title or the fallback resource.
                TextViewBindingAdapter.setText(this.monthlyPrice, slashMonthFormatResourcesGetStringRStringIfViewModelTitleElseViewModelTitleIsEmptyMonthlyPriceResourcesGetStringRStringSubscription_month_price);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // Shows the yearly text as formatted by slash_year_format.
                TextViewBindingAdapter.setText(this.yearlyPrice, slashYearYearlyPriceResourcesGetStringRStringSlash_year_format);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // Shows the footer, or its fallback resource, unformatted.
                TextViewBindingAdapter.setText(this.bundlePrice, ifViewModelFooterElseViewModelFooterIsEmptyBundlePriceResourcesGetStringRStringBundle_price);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to OnClickListener: 5 yearly button, 1 bundle button, 3 monthly
        // button, 2 monthly card, 4 yearly card.
        switch(sourceId) {
            case 5: {
            // Each case reads mViewModel when the click happens and skips the call when it is
            // null, so a click before setViewModel does nothing.
            AccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Source 5 calls onEdit.
                viewModel.onEdit();
            }
            break;
        }
            case 1: {
            AccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Source 1 calls onDelete.
                viewModel.onDelete();
            }
            break;
        }
            case 3: {
            AccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Source 3 calls onSave.
                viewModel.onSave();
            }
            break;
        }
            case 2: {
                AccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2 calls onCancel.
                    viewModel.onCancel();
                }
                break;
            }
            case 4: {
                AccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 4 calls onShare.
                    viewModel.onShare();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.footer
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): null
        flag 6 (0x40L): StringUtils.isEmpty(viewModel.title) ? @string/subscription_month_price : viewModel.title
        flag 7 (0x80L): StringUtils.isEmpty(viewModel.title) ? @string/subscription_month_price : viewModel.title
        flag 8 (0x100L): StringUtils.isEmpty(viewModel.footer) ? @string/bundle_price : viewModel.footer
        flag 9 (0x200L): StringUtils.isEmpty(viewModel.footer) ? @string/bundle_price : viewModel.footer
        flag 10 (0x400L): StringUtils.isEmpty(viewModel.description) ? @string/bundle_old_price : viewModel.description
        flag 11 (0x800L): StringUtils.isEmpty(viewModel.description) ? @string/bundle_old_price : viewModel.description
        flag 12 (0x1000L): StringUtils.isEmpty(viewModel.description) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): StringUtils.isEmpty(viewModel.description) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): StringUtils.isEmpty(viewModel.subtitle) ? @string/subscription_year_price : viewModel.subtitle
        flag 15 (0x8000L): StringUtils.isEmpty(viewModel.subtitle) ? @string/subscription_year_price : viewModel.subtitle
    flag mapping end*/
}
