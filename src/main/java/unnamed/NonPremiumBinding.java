/*
 * Binds a non-premium status screen to a NonPremiumModel: its icon, subtitle, trial and expiring
 * labels, upgrade button text and footer. Each observed model property has its own bit in
 * mDirtyFlags, set through onChangeModel, and executeBindings reads only the properties whose
 * bits, or the whole-model and full-refresh bits, are set. Label visibility combines the model's
 * state with a day count: a label shows only in the matching state with a count above -1. The two
 * buttons reach _internalCallbackOnClick, which calls the model's ActionListener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import org.malwarebytes.antimalwarf.premium.models.NonPremiumModel;

public class NonPremiumBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 12 are views without expressions; slots 0 to 7 are found through their
        // binding tags.
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.header_bg, 9);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar, 10);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar_title, 11);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.premium_features_list, 12);
    }
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.ImageView headerBg;
    public final android.widget.ImageView premiumIcon;
    public final android.widget.TextView expiringLabel;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView trialLabel;
    public final android.widget.Button upgradeButton;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.RecyclerView premiumFeaturesList;
    public final android.widget.Button restoreButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView footerText;
    // variables
    private NonPremiumModel model;
    /**
     * Bits: 0x1 whole model, 0x2 enabled (57), 0x4 title (66), 0x8 and 0x10 fields 62 and 20, 0x20
     * detail (67), 0x40 field 19, 0x80 status (48), 0x100 message (65), 0x200 key (10), 0x400 full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener upgradeClickListener;
    private final android.view.View.OnClickListener restoreClickListener;

    public NonPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which onFieldChange hands to onChangeModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.headerBg = (android.widget.ImageView) bindings[9];
        this.premiumIcon = (android.widget.ImageView) bindings[1];
        this.premiumIcon.setTag(null);
        this.expiringLabel = (android.widget.TextView) bindings[4];
        this.expiringLabel.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[2];
        this.subtitle.setTag(null);
        this.trialLabel = (android.widget.TextView) bindings[3];
        this.trialLabel.setTag(null);
        this.upgradeButton = (android.widget.Button) bindings[7];
        this.upgradeButton.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumFeaturesList = (android.support.v7.widget.RecyclerView) bindings[12];
        this.restoreButton = (android.widget.Button) bindings[6];
        this.restoreButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.toolbarTitle = (android.widget.TextView) bindings[11];
        this.footerText = (android.widget.TextView) bindings[5];
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        upgradeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        restoreClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask below, so a full refresh reads every property and rebinds
                // every view.
                mDirtyFlags = 0x400L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable is accepted by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NonPremiumModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NonPremiumModel Model, int fieldId) {
        // Each property id sets one bit; field 0 means the whole object changed and marks 0x1,
        // which every mask in executeBindings includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so changes made while binding
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeExpiringDaysInt1 = false;
        NonPremiumModel.State modeState = null;
        java.lang.String modeKey = null;
        java.lang.CharSequence modeTitle = null;
        java.lang.CharSequence modeMessage = null;
        NonPremiumModel Model = this.model;
        boolean modeStateTrial = false;
        java.lang.CharSequence modeDetail = null;
        boolean modeStateExpiring = false;
        java.lang.CharSequence modeStatus = null;
        int modeEnabledViewINVISIBLEViewVISIBLE = 0;

        // 0x7ff covers all eleven bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Mask 0x481 is full refresh, whole model, or status; each read below uses the same
            // three-part pattern for its own bit.
            if ((dirtyFlags & 0x481L) != 0 && Model != null) {
                // read Model.status
                modeStatus = Model.getStatus();
            }
            if ((dirtyFlags & 0x421L) != 0 && Model != null) {
                // read Model.detail
                modeDetail = Model.getDetail();
            }
            // The state is read when any input to either label's visibility changed (fields 62, 20
            // or 19, the whole model, or a full refresh).
            if ((dirtyFlags & 0x459L) != 0) {
                if (Model != null) {
                        // read Model.state
                        modeState = Model.getState();
                }
                // Mask 0x449 covers the expiring label: the state and field 19.
                if ((dirtyFlags & 0x449L) != 0) {
                    // read Model.state == NonPremiumModel.State.PREMIUM_IS_EXPIRING
                    modeStateExpiring = modeState == NonPremiumModel.State.PREMIUM_IS_EXPIRING;
                    if((dirtyFlags & 0x449L) != 0) {
                        if(modeStateExpiring) {
                                // This local bit lets the expiringDays read below run only when
                                // the state is expiring.
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // Mask 0x419 covers the trial label: the state and field 20.
                if ((dirtyFlags & 0x419L) != 0) {
                    // read Model.state == NonPremiumModel.State.PREMIUM_TRIAL
                    modeStateTrial = modeState == NonPremiumModel.State.PREMIUM_TRIAL;
                    if((dirtyFlags & 0x419L) != 0) {
                        if(modeStateTrial) {
                                // This local bit lets the daysLeft read below run only in the
                                // trial state.
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x601L) != 0 && Model != null) {
                // read Model.key
                modeKey = Model.getKey();
            }
            if ((dirtyFlags & 0x405L) != 0 && Model != null) {
                // read Model.title
                modeTitle = Model.getTitle();
            }
            if ((dirtyFlags & 0x501L) != 0 && Model != null) {
                // read Model.message
                modeMessage = Model.getMessage();
            }
            // A null model counts as disabled; 0 is View.VISIBLE and 4 is View.INVISIBLE, so a
            // disabled icon keeps its layout space.
            if ((dirtyFlags & 0x403L) != 0) {
                boolean modeEnabled = false;
                if (Model != null) {
                        // read Model.enabled
                        modeEnabled = Model.isEnabled();
                }
                if((dirtyFlags & 0x403L) != 0) {
                    if(modeEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read Model.enabled ? View.VISIBLE : View.INVISIBLE
                modeEnabledViewINVISIBLEViewVISIBLE = ((modeEnabled) ? (0) : (4));
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // read Model.expiringDays > -1
            modeExpiringDaysInt1 = ((Model != null) ? (Model.getExpiringDays()) : 0) > -1;
        }
        boolean modeDaysLeftInt1 = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            // read Model.daysLeft > -1
            modeDaysLeftInt1 = ((Model != null) ? (Model.getDaysLeft()) : 0) > -1;
        }
        int modeDaysLeftInt1ViewVISIBLEViewGONE = 0;
        // For example, PREMIUM_TRIAL with daysLeft 5 shows the trial label; daysLeft -1, or any
        // other state, gives GONE.
        if ((dirtyFlags & 0x419L) != 0) {
            // the trial label needs a trial state and a known number of days left
            if (!modeStateTrial) {
                modeDaysLeftInt1 = false;
            }
            if((dirtyFlags & 0x419L) != 0) {
                if(modeDaysLeftInt1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            modeDaysLeftInt1ViewVISIBLEViewGONE = ((modeDaysLeftInt1) ? (View.VISIBLE) : (View.GONE));
        }
        int modeStateExpiringViewVISIBLEViewGONE = 0;
        // For example, PREMIUM_IS_EXPIRING with expiringDays 0 shows the label, since 0 > -1;
        // expiringDays -1 or another state gives GONE.
        if ((dirtyFlags & 0x449L) != 0) {
            // the expiring label needs an expiring state and a known number of days
            if (!modeStateExpiring) {
                modeExpiringDaysInt1 = false;
            }
            if((dirtyFlags & 0x449L) != 0) {
                if(modeExpiringDaysInt1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            modeStateExpiringViewVISIBLEViewGONE = ((modeExpiringDaysInt1) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x403L) != 0) {
            this.premiumIcon.setVisibility(modeEnabledViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x449L) != 0) {
            this.expiringLabel.setVisibility(modeStateExpiringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The expiring label's text comes from getStatus, but its visibility comes from the
            // state and the day count above.
            TextViewBindingAdapter.setText(this.expiringLabel, modeStatus);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, modeTitle);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            this.trialLabel.setVisibility(modeDaysLeftInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The trial label's text comes from getDetail; its visibility comes from the trial
            // computation.
            TextViewBindingAdapter.setText(this.trialLabel, modeDetail);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full refresh; they read the model when the click
            // happens.
            this.upgradeButton.setOnClickListener(upgradeClickListener);
            this.restoreButton.setOnClickListener(restoreClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The upgrade button's text is the model's key value.
            TextViewBindingAdapter.setText(this.upgradeButton, modeKey);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, modeMessage);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the model field into a local first, so a concurrent change cannot null
        // it between the check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                NonPremiumModel Model = this.model;

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.visible
                    boolean ModelBoolean = false;

                    // The model's visible flag picks the action: true calls onPrimaryAction and
                    // false calls onSecondaryAction, each only when a listener is set.
                    ModelBoolean = Model.isVisible();
                    if(ModelBoolean) {

                        // model.listener
                        NonPremiumModel.ActionListener modeListener = null;
                        // model.listener != null
                        boolean modeListenerJavaLangObjectNull = false;

                        modeListener = Model.getListener();

                        modeListenerJavaLangObjectNull = (modeListener) != (null);
                        if (modeListenerJavaLangObjectNull) {
                                modeListener.onPrimaryAction();
                        }
                    }
                    else {

                        // model.listener
                        NonPremiumModel.ActionListener modeListener = null;
                        // model.listener != null
                        boolean modeListenerJavaLangObjectNull = false;

                        modeListener = Model.getListener();

                        modeListenerJavaLangObjectNull = (modeListener) != (null);
                        if (modeListenerJavaLangObjectNull) {
                                modeListener.onSecondaryAction();
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                NonPremiumModel Model = this.model;

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.listener
                    NonPremiumModel.ActionListener modeListener = null;
                    // model.listener != null
                    boolean modeListenerJavaLangObjectNull = false;

                    modeListener = Model.getListener();

                    modeListenerJavaLangObjectNull = (modeListener) != (null);
                    if (modeListenerJavaLangObjectNull) {
                            // The restore button always calls onDismiss, whatever the model's
                            // flags; with no model or no listener the click does nothing.
                            modeListener.onDismiss();
                    }
                }
                break;
            }
        }
    }

    public static NonPremiumBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException, since the slot
        // indexes would not match.
        if (!"layout/fragment_non_premium_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NonPremiumBinding(bindingComponent, view);
    }
}
