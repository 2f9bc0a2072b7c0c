/*
 * Binds the developer-settings screen's views to two inputs: a branch string and an observable
 * DevSettings subscription state. The constructor locates every view once through mapBindings and
 * keeps them in fields. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the instance lock and rewrites
 * only the texts, visibilities and enabled states whose inputs changed. The included toolbar is a
 * child binding, and its pending work is checked and run alongside this one's.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;

public class DevModeBinding extends ViewDataBinding {
    /**
     * Sized for 36 binding slots; slot 0 (the root) includes the toolbar layout, whose binding
     * lands in slot 11.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(36);
    /**
     * Maps view resource ids to binding-array slots 12 to 35. These are views located by id, not
     * by a binding tag, and none of them receives bound values.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{11}, new int[]{R.layout.toolbar});
        VIEW_IDS.put(R.id.btn_reset_cache, 12);
        VIEW_IDS.put(R.id.btn_start_scan, 13);
        VIEW_IDS.put(R.id.btn_send_client_data, 14);
        VIEW_IDS.put(R.id.btn_reset_database, 15);
        VIEW_IDS.put(R.id.btn_load_db_from_sdcard, 16);
        VIEW_IDS.put(R.id.btn_add_signatures_from_file, 17);
        VIEW_IDS.put(R.id.btn_dump_logs, 18);
        VIEW_IDS.put(R.id.btn_incr_db, 19);
        VIEW_IDS.put(R.id.btn_clear_logs, 20);
        VIEW_IDS.put(R.id.btn_keystone, 21);
        VIEW_IDS.put(R.id.btn_start_arp, 22);
        VIEW_IDS.put(R.id.btn_show_andoroid_ids, 23);
        VIEW_IDS.put(R.id.emulate_is_subscribed, 24);
        VIEW_IDS.put(R.id.country_spinner, 25);
        VIEW_IDS.put(R.id.malware_db_version, 26);
        VIEW_IDS.put(R.id.phishing_links_db_version, 27);
        VIEW_IDS.put(R.id.tv_dev_lazy_reset_planned, 28);
        VIEW_IDS.put(R.id.tv_dev_cached_apps_total, 29);
        VIEW_IDS.put(R.id.tv_dev_malware_db_entries, 30);
        VIEW_IDS.put(R.id.tv_dev_phishing_db_entries, 31);
        VIEW_IDS.put(R.id.tv_dev_deep_hash_db_entries, 32);
        VIEW_IDS.put(R.id.tv_dev_deep_byte_db_entries, 33);
        VIEW_IDS.put(R.id.tv_dev_deep_string_db_entries, 34);
        VIEW_IDS.put(R.id.tv_dev_deep_e_db_entries, 35);
    }

    public final Button btnAddSignatures;
    public final Button btnClearLogs;
    public final Button btnDumpLogs;
    public final Button btnIncrDb;
    public final Button btnKeystone;
    public final Button btnLoadDbFromSdcard;
    public final Button btnOverridePremium;
    public final Button btnPremium;
    public final Button btnPremiumExpire;
    public final Button btnPro;
    public final Button btnRenewSubscription;
    public final Button btnResetCache;
    public final Button btnResetDatabase;
    public final Button btnSendClientData;
    public final Button btnShowAndroidIds;
    public final Button btnStartArp;
    public final Button btnStartScan;
    public final Button btnTrial;
    public final Button btnTrialExpire;
    public final Spinner countrySpinner;
    public final TextView malwareDbVersion;
    public final Spinner emulateIsSubscribedSpinner;
    public final TextView phishingDbVersion;
    public final TextView cachedAppsTotal;
    public final TextView deepByteDbEntries;
    public final TextView deepEDbEntries;
    public final TextView deepHashDbEntries;
    public final TextView deepStringDbEntries;
    public final TextView lazyResetPlanned;
    public final TextView malwareDbEntries;
    public final TextView phishingDbEntries;
    public final ToolbarBinding toolbar;
    // variables
    private DevSettings mSubscriptionState;
    private String mBranch;
    /**
     * Bit 0x1 is the whole subscription state, 0x2 the toolbar, 0x4 the branch and 0x800
     * invalidate-all. Bits 0x8 to 0x400 are single subscription properties (see
     * onSubscriptionChanged). Higher bits are only set inside executeBindings. The starting value
     * -1 has every bit set until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1;

    private final TextView branchText;
    private final LinearLayout premiumRow;
    private final LinearLayout trialRow;
    private final LinearLayout rootLayout;

    public DevModeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 tells the base class how many observable local fields exist: slot 0 for the
        // subscription state and slot 1 for the toolbar.
        super(bindingComponent, root, 2);

        // Walks the view tree once and fills a 36-entry array by tag and by VIEW_IDS, so the casts
        // below depend on the slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, INCLUDED_LAYOUTS, VIEW_IDS);
        this.btnAddSignatures = (Button) bindings[17];
        this.btnClearLogs = (Button) bindings[20];
        this.btnDumpLogs = (Button) bindings[18];
        this.btnIncrDb = (Button) bindings[19];
        this.btnKeystone = (Button) bindings[21];
        this.btnLoadDbFromSdcard = (Button) bindings[16];
        this.btnOverridePremium = (Button) bindings[1];
        // Clearing the tag after lookup removes the binding marker that mapBindings used to find
        // this view; every slot 0 to 10 view gets the same treatment.
        this.btnOverridePremium.setTag(null);
        this.btnResetCache = (Button) bindings[12];
        this.btnResetDatabase = (Button) bindings[15];
        this.btnSendClientData = (Button) bindings[14];
        this.btnShowAndroidIds = (Button) bindings[23];
        this.btnStartArp = (Button) bindings[22];
        this.btnStartScan = (Button) bindings[13];
        this.countrySpinner = (Spinner) bindings[25];
        this.btnPremium = (Button) bindings[2];
        this.btnPremium.setTag(null);
        this.btnPro = (Button) bindings[5];
        this.btnPro.setTag(null);
        this.emulateIsSubscribedSpinner = (Spinner) bindings[24];
        this.btnRenewSubscription = (Button) bindings[6];
        this.btnRenewSubscription.setTag(null);
        this.btnTrial = (Button) bindings[3];
        this.btnTrial.setTag(null);
        this.btnPremiumExpire = (Button) bindings[8];
        this.btnPremiumExpire.setTag(null);
        this.btnTrialExpire = (Button) bindings[9];
        this.btnTrialExpire.setTag(null);
        this.malwareDbVersion = (TextView) bindings[26];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.branchText = (TextView) bindings[10];
        this.branchText.setTag(null);
        this.premiumRow = (LinearLayout) bindings[4];
        this.premiumRow.setTag(null);
        this.trialRow = (LinearLayout) bindings[7];
        this.trialRow.setTag(null);
        this.phishingDbVersion = (TextView) bindings[27];
        this.toolbar = (ToolbarBinding) bindings[11];
        // Registers the toolbar as a child binding of this one, which is why hasPendingBindings,
        // invalidateAll and executeBindings all reach into it.
        setContainedBinding(this.toolbar);

        this.cachedAppsTotal = (TextView) bindings[29];
        this.deepByteDbEntries = (TextView) bindings[33];
        this.deepEDbEntries = (TextView) bindings[35];
        this.deepHashDbEntries = (TextView) bindings[32];
        this.deepStringDbEntries = (TextView) bindings[34];
        this.lazyResetPlanned = (TextView) bindings[28];
        this.malwareDbEntries = (TextView) bindings[30];
        this.phishingDbEntries = (TextView) bindings[31];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static DevModeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout key is accepted; a view inflated from any
        // other layout, or an untagged one, throws before any field is read.
        if (!"layout/activity_dev_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DevModeBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with nothing dirty here, a toolbar with its own pending work still counts as
        // pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings (0x804, 0xff9, 0x809 and so
            // on), so this one bit forces a full recompute of every bound view.
            mDirtyFlags = 0x800L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result marks this binding
        // for a rebind, and false ignores the notification.
        switch (localFieldId) {
            case 0: {
                return onSubscriptionChanged((DevSettings) object, fieldId);
            }
            case 1: {
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    // fieldId values are ids from the generated BR class; 0 means every property changed
    private boolean onSubscriptionChanged(DevSettings SubscriptionState, int fieldId) {
        // Each property id maps to one bit: 50 sets 0x8 (premium emulation), 49 sets 0x10
        // (premium), 68 sets 0x20 (trial), 55 sets 0x40 (pro), 63 sets 0x80 (auto-renew), 64 sets
        // 0x100 (subscription type), 25 sets 0x200 (premium days) and 26 sets 0x400 (trial days).
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Any toolbar change sets only 0x2, which none of this class's masks test. The rebind it
        // triggers therefore just ends in executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setSubscriptionState(DevSettings SubscriptionState) {
        // Registering slot 0 first means later property changes on the new object arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SubscriptionState);
        this.mSubscriptionState = SubscriptionState;
        synchronized (this) {
            // Bit 0x1 is in every subscription mask, so swapping the object reruns every
            // subscription-driven view, not just one property.
            mDirtyFlags |= 0x1L;
        }
        // 51 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setBranch(String Branch) {
        // The branch is a plain String with no listener, so it only refreshes when this setter
        // runs again.
        this.mBranch = Branch;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 51 for the subscription state and id 16 for the branch; any other id returns
        // false and changes nothing.
        switch (variableId) {
            case 51:
                setSubscriptionState((DevSettings) variable);
                return true;
            case 16:
                setBranch((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and zeroing under the lock means a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final String branch = mBranch;
        final DevSettings subscriptionState = mSubscriptionState;
        int premiumViewVisibility = 0;
        String proText = null;
        boolean isTrial = false;
        String trialExpireText = null;
        String trialText = null;
        String branchText = null;
        // 0x804 means the branch changed or everything was invalidated.
        if ((dirtyFlags & 0x804L) != 0L) {
            branchText = this.branchText.getResources().getString(R.string.dev_current_branch, branch);
        }
        String overrideText;
        boolean isPremium;
        String renewText;
        String premiumExpireText;
        String premiumText;
        // 0xff9 joins every subscription bit with 0x1 and 0x800 but leaves out 0x2 and 0x4. For
        // example, calling only setBranch gives dirtyFlags 0x4, and 0x4 & 0xff9 == 0 skips this
        // whole block.
        if ((dirtyFlags & 0xff9L) != 0L) {
            if ((dirtyFlags & 0x881L) != 0L) {
                boolean isRenewing = false;
                // A null state counts as not renewing, so the button shows the renew-off text.
                if (subscriptionState != null) {
                    isRenewing = subscriptionState.isSubscribedAutorenew();
                }
                if ((dirtyFlags & 0x881L) != 0L) {
                    if (isRenewing) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                renewText = isRenewing ? btnRenewSubscription.getResources().getString(R.string.dev_subscription_renew_on) : btnRenewSubscription.getResources().getString(R.string.dev_subscription_renew_off);
            } else {
                renewText = null;
            }
            if ((dirtyFlags & 0x841L) != 0L) {
                boolean isPro = false;
                if (subscriptionState != null) {
                    isPro = subscriptionState.isPro();
                }
                if ((dirtyFlags & 0x841L) != 0L) {
                    if (isPro) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                proText = isPro ? btnPro.getResources().getString(R.string.dev_pro_on) : btnPro.getResources().getString(R.string.dev_pro_off);
            }
            if ((dirtyFlags & 0x821L) != 0L) {
                if (subscriptionState != null) {
                    isTrial = subscriptionState.isTrial();
                }
                if ((dirtyFlags & 0x821L) != 0L) {
                    if (isTrial) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                trialText = isTrial ? btnTrial.getResources().getString(R.string.dev_trial_on) : btnTrial.getResources().getString(R.string.dev_trial_off);
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                // A null state gives 0 days left, which is then formatted into the trial-expire
                // string.
                int trialDaysLeft = subscriptionState != null ? subscriptionState.getTrialDaysLeft() : 0;
                trialExpireText = btnTrialExpire.getResources().getString(R.string.dev_trial_expire_on, trialDaysLeft);
            }
            if ((dirtyFlags & 0x809L) != 0L) {
                boolean isStateOverridden = false;
                if (subscriptionState != null) {
                    isStateOverridden = subscriptionState.isPremiumEmulationEnabled();
                }
                if ((dirtyFlags & 0x809L) != 0L) {
                    if (isStateOverridden) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. With emulation off, the premium and trial
                // buttons and both rows collapse out of the layout.
                premiumViewVisibility = isStateOverridden ? 0 : 8;
                overrideText = isStateOverridden ? btnOverridePremium.getResources().getString(R.string.disable_premium_state_override) : btnOverridePremium.getResources().getString(R.string.enable_premium_state_override);
            } else {
                overrideText = null;
            }

            // 0x911 adds the subscription-type bit 0x100, because the premium-expire enabled state
            // depends on both the premium flag and the type. The premium text itself uses the
            // narrower 0x811 test just below.
            if ((dirtyFlags & 0x911L) != 0L) {
                isPremium = false;
                if (subscriptionState != null) {
                    isPremium = subscriptionState.isPremium();
                }

                if ((dirtyFlags & 0x811L) != 0L) {
                    if (isPremium) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x911L) != 0L) {
                    if (isPremium) {
                        // Bit 0x40000 marks "not premium", and only then is the subscription type
                        // read further down.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x811L) != 0L) {
                    premiumText = isPremium ? btnPremium.getResources().getString(R.string.dev_premium_on) : btnPremium.getResources().getString(R.string.dev_premium_off);
                } else {
                    premiumText = null;
                }
            } else {
                isPremium = false;
                premiumText = null;
            }
            if ((dirtyFlags & 0xa01L) != 0L) {
                int premiumDaysLeft = subscriptionState != null ? subscriptionState.getPremiumDaysLeft() : 0;
                premiumExpireText = btnPremiumExpire.getResources().getString(R.string.dev_premium_expire_on, premiumDaysLeft);
            } else {
                premiumExpireText = null;
            }
        } else {
            overrideText = null;
            isPremium = false;
            renewText = null;
            premiumExpireText = null;
            premiumText = null;
        }
        boolean hasSubscriptionSku = false;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Worked case: when not premium and the state is null, the type is null, and null !=
            // NONE makes this true. A non-null state whose type is NONE gives false.
            hasSubscriptionSku = (subscriptionState != null ? subscriptionState.getSubscriptionType() : null) != BillingHelper.SkuType.NONE;
        }
        boolean premiumExpireEnabled = false;
        if ((dirtyFlags & 0x911L) != 0L) {
            // Same as isPremium || hasSubscriptionSku. For example, premium false with a
            // monthly-style SKU enables the button, while premium false with NONE disables it.
            premiumExpireEnabled = isPremium ? true : hasSubscriptionSku;
        }
        // batch finished
        if ((dirtyFlags & 0x809L) != 0L) {
            // All view writes happen after every value is computed, each under the same mask that
            // produced its value.
            TextViewBindingAdapter.setText(this.btnOverridePremium, overrideText);
            this.btnPremium.setVisibility(premiumViewVisibility);
            this.btnTrial.setVisibility(premiumViewVisibility);
            this.premiumRow.setVisibility(premiumViewVisibility);
            this.trialRow.setVisibility(premiumViewVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            TextViewBindingAdapter.setText(this.btnPremium, premiumText);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            TextViewBindingAdapter.setText(this.btnPro, proText);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            TextViewBindingAdapter.setText(this.btnRenewSubscription, renewText);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            TextViewBindingAdapter.setText(this.btnTrial, trialText);
            // The trial-expire button is clickable only while the state reports an active trial.
            this.btnTrialExpire.setEnabled(isTrial);
        }
        if ((dirtyFlags & 0x911L) != 0L) {
            this.btnPremiumExpire.setEnabled(premiumExpireEnabled);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(this.btnPremiumExpire, premiumExpireText);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.btnTrialExpire, trialExpireText);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            TextViewBindingAdapter.setText(this.branchText, branchText);
        }
        // Runs the toolbar's own pending bindings on every pass, whichever bits were dirty here.
        executeBindingsOn(this.toolbar);
    }
}
