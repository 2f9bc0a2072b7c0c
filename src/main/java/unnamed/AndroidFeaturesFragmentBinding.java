/*
 * Binds a premium features layout to an AndroidFeaturesModel. The model fills four text views and
 * sets the visibility of the badge, one text view and the upgrade button. The model is registered
 * as local observable 0, so its change events land in onModelChanged. That method sets one bit in
 * dirtyFlags and returns true so the base class requests a rebind. executeBindings() then
 * snapshots and clears the flags, calls only the getters whose masks overlap the set bits, and
 * writes only the matching views. Upgrade button clicks come back through
 * _internalCallbackOnClick, which passes them to the model.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.premium.models.AndroidFeaturesModel;

/**
 * Binds the premium features screen to an AndroidFeaturesModel. Each bit in dirtyFlags marks views
 * that the next executeBindings() pass must refresh.
 */
public class AndroidFeaturesFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings finds views only through layout tags and the id map
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 come from this id map. Those views are only held in fields and are never
     * written by executeBindings().
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the index in the bindings array where the constructor picks that view up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 7);
        sViewsWithIds.put(R.id.header_bg, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.premium_features_list, 11);
    }
    public final Button upgradeButton;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView footerText;
    public final TextView expiryText;
    public final FrameLayout toolbarContainer;
    public final ImageView headerBg;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;
    public final RecyclerView featuresList;
    /**
     * The layout's root view, taken from slot 0.
     */
    private final ConstraintLayout root;
    /**
     * Created once in the constructor with callback id 1, and attached to the upgrade button only
     * on passes where bit 256 is set.
     */
    private final View.OnClickListener upgradeClickListener;
    /**
     * Null until setModel is called; executeBindings() then uses empty values and clicks do
     * nothing.
     */
    private AndroidFeaturesModel model;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first bind. The
     * constructor's invalidateAll() then sets it to 256.
     */
    private long dirtyFlags = -1;

    /**
     * The 1 passed to super is the count of local observables, which is just the model.
     */
    public AndroidFeaturesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twelve slots: 0 to 6 are the root and the views executeBindings() writes to, and 7 to 11
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headerBg = (ImageView) bindings[8];
        this.badgeIcon = (ImageView) bindings[1];
        // Only the views that executeBindings() writes to have their tag cleared after mapping.
        this.badgeIcon.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.expiryText = (TextView) bindings[3];
        this.expiryText.setTag(null);
        this.upgradeButton = (Button) bindings[6];
        this.upgradeButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.featuresList = (RecyclerView) bindings[11];
        this.toolbar = (Toolbar) bindings[9];
        this.toolbarContainer = (FrameLayout) bindings[7];
        this.toolbarTitle = (TextView) bindings[10];
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Callback id 1 is passed to _internalCallbackOnClick, which does not check it because
        // this is the only listener.
        this.upgradeClickListener = new OnClickListener(this, 1);
        // Runs last, so the rebind it requests sees every field assigned above.
        invalidateAll();
    }

    public static AndroidFeaturesFragmentBinding bind(View view, DataBindingComponent component) {
        // Only a root inflated from the expected layout carries this tag. Any other tag, null
        // included, throws before any cast is done.
        if (!"layout/fragment_android_features_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AndroidFeaturesFragmentBinding(component, view);
    }

    /**
     * Maps each model field id to one dirty bit: 0 to 1, 57 to 2, 66 to 4, 67 to 8, 62 to 16, 20
     * to 32, 48 to 64 and 65 to 128. Any other id returns false and leaves the flags unchanged.
     * Example: 57 sets 2, and only mask 259 (isEnabled and the badge visibility) contains 2, so
     * only the badge is refreshed.
     */
    private boolean onModelChanged(AndroidFeaturesModel model, int fieldId) {
        if (fieldId == 0) {
            // The lock guards dirtyFlags against executeBindings(), which reads and clears it
            // under the same monitor.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no model bound, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        AndroidFeaturesModel androidFeaturesModel = this.model;
        boolean hasModel = androidFeaturesModel != null;
        if (hasModel) {
            androidFeaturesModel.notifyListener();
        }
    }

    /**
     * Bit 1 is part of every mask in executeBindings(), so replacing the model refreshes every bound view.
     */
    public void setModel(AndroidFeaturesModel model) {
        // updateRegistration moves the change listener from any earlier model to this one under
        // local id 0, so later events reach onFieldChange case 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 46 is the same variable id that setVariable accepts.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 46 is the only variable here. Any other id returns false, so the caller knows nothing
        // was set.
        if (variableId == 46) {
            setModel((AndroidFeaturesModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, which is the model registered in setModel.
        switch (localFieldId) {
            case 0:
                return onModelChanged((AndroidFeaturesModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means changes that arrive while views are being
        // written set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AndroidFeaturesModel model = this.model;
        CharSequence detailDescription = null;
        int expiryVisibility = 0;
        boolean length = false;
        int detailVisibility = 0;
        int upgradeVisibility = 0;
        int titleVisibility = 0;
        CharSequence detail = null;
        CharSequence title = null;
        CharSequence status = null;
        boolean isInPremiumState = false;
        boolean isInTrialState = false;

        boolean isExpiring = false;
        // 511 covers bits 1 to 256. Each inner mask is 256 | 1 | one field bit: 321 status (64),
        // 265 detail (8), 261 title (4), 385 message (128), 259 enabled (2), 273 state (16), and
        // 305 state plus bit 32.
        if ((dirtyFlags & 511L) != 0) {
            if ((dirtyFlags & 321L) != 0) {
                if (model != null) {
                    // read model.status
                    status = model.getStatus();
                }
            }
            if ((dirtyFlags & 265L) != 0) {
                if (model != null) {
                    // read model.detail
                    detail = model.getDetail();
                }
            }
            // With a null model the state is null, which matches none of the constants, so all
            // three state checks below are false.
            if ((dirtyFlags & 305L) != 0) {
                // read model.state
                final AndroidFeaturesModel.State modelState = model != null ? model.getState() : null;
                if ((dirtyFlags & 273L) != 0) {
                    // read model.state == State.PREMIUM
                    isInPremiumState = modelState == AndroidFeaturesModel.State.PREMIUM;

                    // read model.state == State.PREMIUM_IS_EXPIRING
                    isExpiring = modelState == AndroidFeaturesModel.State.PREMIUM_IS_EXPIRING;
                    if ((dirtyFlags & 273L) != 0) {
                        if (isInPremiumState) {
                            dirtyFlags |= 16384;
                        } else {
                            dirtyFlags |= 8192;
                        }
                    }
                    if ((dirtyFlags & 273L) != 0) {
                        if (isExpiring) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }
                    // read model.state == State.PREMIUM ? View.GONE : View.VISIBLE
                    upgradeVisibility = (isInPremiumState) ? View.GONE : View.VISIBLE;
                }

                // read model.state == State.PREMIUM_TRIAL
                isInTrialState = (modelState) == (AndroidFeaturesModel.State.PREMIUM_TRIAL);
                if ((dirtyFlags & 305L) != 0) {
                    if (isInTrialState) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            }
            if ((dirtyFlags & 261L) != 0) {
                if (model != null) {
                    // read model.title
                    title = model.getTitle();
                }
            }
            if ((dirtyFlags & 385L) != 0) {
                if (model != null) {
                    // read model.message
                    detailDescription = model.getMessage();
                }
            }
            // A null model counts as not enabled, which makes the badge INVISIBLE; unlike GONE, it
            // keeps its space.
            if ((dirtyFlags & 259L) != 0) {
                // read model.enabled
                boolean enabled = model != null ? model.isEnabled() : false;
                // read model.enabled ? View.VISIBLE : View.INVISIBLE
                detailVisibility = enabled ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 259L) != 0) {
                    if (enabled) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
            }
        }
        // isExpiring is widened to include PREMIUM, so titleText shows for PREMIUM or
        // PREMIUM_IS_EXPIRING and is GONE for PREMIUM_TRIAL or a null state.
        if ((dirtyFlags & 273L) != 0) {
            if (isInPremiumState) {
                isExpiring = true;
            }
            if ((dirtyFlags & 273L) != 0) {
                if (isExpiring) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // read model.state is PREMIUM or PREMIUM_IS_EXPIRING ? View.VISIBLE : View.GONE
            titleVisibility = (isExpiring) ? View.VISIBLE : View.GONE;
        }
        // Runs only when the trial branch set 1024. A daysLeft of 0 gives true and -1 gives false.
        if ((dirtyFlags & 1024L) != 0) {
            // read model.daysLeft
            int modelDaysLeft = model != null ? model.getDaysLeft() : 0;
            // read model.daysLeft > -1
            length = (modelDaysLeft) > (-1);
        }
        // Outside the trial state, length is forced false. Example: a trial with daysLeft 3 makes
        // expiryText VISIBLE, while a trial with -1, or the PREMIUM state, makes it GONE.
        if ((dirtyFlags & 305L) != 0) {
            if (!isInTrialState) {
                length = false;
            }
            if ((dirtyFlags & 305L) != 0) {
                if (length) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // read model.state == State.PREMIUM_TRIAL && model.daysLeft > -1 ? View.VISIBLE : View.GONE
            expiryVisibility = (length) ? View.VISIBLE : View.GONE;
        }
        // Each write repeats the mask of its reads, so a view is touched only when one of its
        // inputs changed.
        if ((dirtyFlags & 259L) != 0) {
            // read model.enabled ? View.VISIBLE : View.INVISIBLE
            this.badgeIcon.setVisibility(detailVisibility);
        }
        // The mapping is titleText to status, descriptionText to title, expiryText to detail and
        // footerText to message; the view names differ from the getter names.
        if ((dirtyFlags & 321L) != 0) {
            // read model.status
            TextViewBindingAdapter.setText(this.titleText, status);
        }
        if ((dirtyFlags & 273L) != 0) {
            // read model.state is PREMIUM or PREMIUM_IS_EXPIRING ? View.VISIBLE : View.GONE
            this.titleText.setVisibility(titleVisibility);
            // read model.state == State.PREMIUM ? View.GONE : View.VISIBLE
            this.upgradeButton.setVisibility(upgradeVisibility);
        }
        if ((dirtyFlags & 261L) != 0) {
            // read model.title
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
        if ((dirtyFlags & 265L) != 0) {
            // read model.detail
            TextViewBindingAdapter.setText(this.expiryText, detail);
        }
        if ((dirtyFlags & 305L) != 0) {
            // read model.state == State.PREMIUM_TRIAL && model.daysLeft > -1 ? View.VISIBLE : View.GONE
            this.expiryText.setVisibility(expiryVisibility);
        }
        // Only bit 256, set by invalidateAll(), attaches the listener, so model changes never
        // reattach it.
        if ((dirtyFlags & 256L) != 0) {
            this.upgradeButton.setOnClickListener(upgradeClickListener);
        }
        if ((dirtyFlags & 385L) != 0) {
            // read model.message
            TextViewBindingAdapter.setText(this.footerText, detailDescription);
        }
    }

    /**
     * Only this binding's own flags count, since it has no contained bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 256 is in every mask of executeBindings(), so this rebinds every view and reattaches the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
