/*
 * Binds an intro pager screen: page-indicator visibility, continue-button text and two click
 * handlers. Setters store a value, set a bit in mDirtyFlags and ask for a rebind, and the two
 * observables are also watched through onFieldChange. executeBindings hides the indicators on the
 * first page or when indicatorsHidden is true, and picks the button text from isPremium. Clicks go
 * through _internalCallbackOnClick to the DashboardClickHandler, and for the continue button the
 * choice depends on isPremium at click time.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import org.malwarebytes.antimalwarf.R;

public class IntroViewPagerBinding extends ViewDataBinding implements OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager has no binding expression; slots 0 to 3 are found through tags.
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_view_pager, 4);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v4.view.ViewPager introViewPager;
    private final android.widget.TextView continueButton;
    private final android.widget.TextView skipButton;
    public final android.widget.LinearLayout indicatorLayout;
    // variables
    private DashboardClickHandler presenter;
    private android.databinding.ObservableInt pageIndex;
    private android.databinding.ObservableBoolean isPremium;
    private boolean indicatorsHidden;
    private android.databinding.ObservableBoolean skipEnabled;
    /**
     * Bits: 0x1 pageIndex, 0x2 isPremium, 0x4 skipEnabled, 0x8 presenter, 0x10 indicatorsHidden,
     * 0x20 full refresh; -1 keeps all bits dirty until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener skipClickListener;
    private final android.view.View.OnClickListener continueClickListener;

    public IntroViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for pageIndex, 1 for isPremium, 2 for skipEnabled.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introViewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.continueButton = (android.widget.TextView) bindings[2];
        this.continueButton.setTag(null);
        this.skipButton = (android.widget.TextView) bindings[3];
        this.skipButton.setTag(null);
        this.indicatorLayout = (android.widget.LinearLayout) bindings[1];
        this.indicatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        skipClickListener = new OnClickListener(this, 2);
        continueClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings checks, so a full refresh rebinds
                // every view and attaches the listeners.
                mDirtyFlags = 0x20L;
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

    /**
     * Bit 0x8 is not part of any mask in executeBindings, because the presenter is read only when
     * a click happens.
     */
    public void setPresenter(DashboardClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPageIndex(android.databinding.ObservableInt PageIndex) {
        // Slot 0 registration sends later set calls on this ObservableInt to onChangePageIndex.
        updateRegistration(0, PageIndex);
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPremium(android.databinding.ObservableBoolean Premium) {
        // Slot 1 registration sends changes of this ObservableBoolean to onChangePremium.
        updateRegistration(1, Premium);
        this.isPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setIndicatorsHidden(boolean indicatorsHidden) {
        this.indicatorsHidden = indicatorsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Keeps the reference only: no slot registration, no dirty bit and no rebind request follow.
     */
    public void setSkipEnabled(android.databinding.ObservableBoolean SkipEnabled) {
        this.skipEnabled = SkipEnabled;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 34, 32 and 41 go to their setters; any other id, including one for skipEnabled,
        // returns false.
        switch (variableId) {
            case 11:
                setPresenter((DashboardClickHandler) variable);
                return true;
            case 34:
                setPageIndex((android.databinding.ObservableInt) variable);
                return true;
            case 32:
                setPremium((android.databinding.ObservableBoolean) variable);
                return true;
            case 41:
                setIndicatorsHidden((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one used by updateRegistration, so the cast fits the object
        // stored there.
        switch (localFieldId) {
            case 0 :
                return onChangePageIndex((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePremium((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSkipEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageIndex(android.databinding.ObservableInt PageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremium(android.databinding.ObservableBoolean Premium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipEnabled(android.databinding.ObservableBoolean SkipEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change made during binding is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt pageIndex = this.pageIndex;
        android.databinding.ObservableBoolean Premium = this.isPremium;
        boolean indicatorsHidden = this.indicatorsHidden;
        java.lang.String continueButtonText = null;
        boolean pageIndexInt1 = false;
        int indicatorsHiddenViewGONEViewVISIBLE = 0;

        // A null pageIndex counts as 0, so the test is true on the first page. For example, index
        // 0 gives true and index 2 gives false.
        if ((dirtyFlags & 0x31L) != 0) {
            // read (pageIndex != null ? pageIndex.get() : 0) < 1
            pageIndexInt1 = ((pageIndex != null) ? (pageIndex.get()) : 0) < 1;
            if((dirtyFlags & 0x31L) != 0) {
                if(pageIndexInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // A null isPremium is read as false, so the button shows value_proposition_get_code.
        if ((dirtyFlags & 0x22L) != 0) {
                boolean PremiumGet = false;
                if (Premium != null) {
                        // read Premium.get()
                        PremiumGet = Premium.get();
                }
                if((dirtyFlags & 0x22L) != 0) {
                        if(PremiumGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
            // read Premium ? @string/premium_page_billing_button_text : @string/value_proposition_get_code
                continueButtonText = ((PremiumGet) ? (continueButton.getResources().getString(R.string.premium_page_billing_button_text))
                            : (continueButton.getResources().getString(R.string.value_proposition_get_code)));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // indicators are also hidden on the first page
            if (pageIndexInt1) {
                indicatorsHidden = true;
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(indicatorsHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read indicatorsHidden ? View.GONE : View.VISIBLE
            indicatorsHiddenViewGONEViewVISIBLE = ((indicatorsHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Listeners are attached only on a full refresh, because they read their state at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.continueButton.setOnClickListener(continueClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, continueButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.indicatorLayout.setVisibility(indicatorsHiddenViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read the fields into locals before testing them, so a setter running at the
        // same time cannot null them between check and use.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                DashboardClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                        // The skip button calls onScanClicked and passes the clicked view.
                        presenter.onScanClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                DashboardClickHandler presenter = this.presenter;
                // Premium
                android.databinding.ObservableBoolean Premium = this.isPremium;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Premium != null
                boolean PremiumJavaLangObjectNull = false;
                // Premium.get()
                boolean PremiumGet = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                PremiumJavaLangObjectNull = (Premium) != (null);
                // With a null isPremium neither presenter method is called; true goes to
                // onUpdateClicked and false to onDetailsClicked, matching the button text chosen
                // in executeBindings.
                if (PremiumJavaLangObjectNull) {
                        PremiumGet = Premium.get();

                    if(PremiumGet) {
                            if (presenterJavaLangObjectNull) {
                                    presenter.onUpdateClicked(callbackArg_0);
                            }
                    }
                    else {
                            if (presenterJavaLangObjectNull) {
                                    presenter.onDetailsClicked(callbackArg_0);
                            }
                    }
                }
                break;
            }
        }
    }

    public static IntroViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException, since the slot
        // indexes above would not match.
        if (!"layout/fragment_intro_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroViewPagerBinding(bindingComponent, view);
    }
}
