/*
 * Binds the registration screen layout to an observable registration state. The state drives the
 * title text, the detail text visibility, the progress bar, and the action button's text and
 * visibility. setState registers the field at observable slot 0, so later changes come back
 * through onFieldChange and onChangeState. Those methods only set dirty bits and ask for a rebind.
 * executeBindings then reads the current state once and applies every derived view value in a
 * single pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.RegisterActivity;

public class RegisterActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the background image's id to slot 5 of the bindings array, so mapBindings finds it by
     * id. Slots 0 to 4 are filled from the layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registration_bg, 5);
    }
    // views
    private final android.widget.RelativeLayout rootView;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView registrationBg;
    public final android.widget.TextView detailText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleText;
    // variables
    private android.databinding.ObservableField<org.malwarebytes.antimalwarf.common.activity.RegisterActivity.RegistrationState> mState;

    public RegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which is index 0 and is used by
        // updateRegistration in setState.
        super(bindingComponent, root, 1);
        // Six slots: the root at 0, the tagged views at 1 to 4, and the background found by id at
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the binding tag from each tagged view once it has been resolved; the background
        // was found by id and is left alone.
        this.rootView.setTag(null);
        this.registrationBg = ((android.widget.ImageView) bindings[5]);
        this.progressBar = ((android.widget.ProgressBar) bindings[3]);
        this.progressBar.setTag(null);
        this.actionButton = ((android.widget.Button) bindings[4]);
        this.actionButton.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[1]);
        this.titleText.setTag(null);
        this.detailText = ((android.widget.TextView) bindings[2]);
        this.detailText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with just the
        // full-refresh bit.
        invalidateAll();
    }

    public static RegisterActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails fast instead of
        // producing a binding with mismatched casts.
        if (!"layout/register_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterActivityBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 means the state changed;
                // executeBindings tests both together through the mask 0x3.
                mDirtyFlags = 0x2L;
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

    public void setState(android.databinding.ObservableField<org.malwarebytes.antimalwarf.common.activity.RegisterActivity.RegistrationState> State) {
        // Hooks a change listener onto the new field at slot 0 before the reference is stored, so
        // later set() calls on it reach onFieldChange case 0.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 62:
                setState((android.databinding.ObservableField<org.malwarebytes.antimalwarf.common.activity.RegisterActivity.RegistrationState>) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((android.databinding.ObservableField<org.malwarebytes.antimalwarf.common.activity.RegisterActivity.RegistrationState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(android.databinding.ObservableField<org.malwarebytes.antimalwarf.common.activity.RegisterActivity.RegistrationState> State, int fieldId) {
        // Only field id 0, the library's id for a change of the whole value, marks the state
        // dirty; other ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change made
            // during this pass sets fresh bits and causes another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterActivity.RegistrationState state = null;
        android.databinding.ObservableField<RegisterActivity.RegistrationState> stateField = this.mState;
        boolean isOutdated = false;
        String titleLabel;
        int progressBarVisibility;
        String actionButtonText;
        int detailTextVisibility;
        boolean isTimeout;
        if ((dirtyFlags & 0x3L) != 0) {
            if (stateField != null) {
                state = stateField.get();
            }
            // A null field or null value compares unequal to INITIAL, so a null state shows the
            // detail text with a null title.
            boolean isNotInitial = state != RegisterActivity.RegistrationState.INITIAL;
            isTimeout = state == RegisterActivity.RegistrationState.TIMEOUT;
            boolean isLoading = state == RegisterActivity.RegistrationState.LOADING;
            isOutdated = state == RegisterActivity.RegistrationState.OUTDATED;
            // Bits 0x4 through 0x2000 are set only on the local copy to record which branch was
            // taken; of these, only 0x4 (not a timeout) is read again below.
            if (isNotInitial) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (isTimeout) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (isLoading) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (isOutdated) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            titleLabel = state != null ? state.getLabel() : null;
            detailTextVisibility = isNotInitial ? View.VISIBLE : View.INVISIBLE;
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            // The button reads update for OUTDATED and retry for every other state, even when the
            // button ends up hidden.
            actionButtonText = isOutdated ? actionButton.getResources().getString(R.string.registration_update_button_text)
                    : actionButton.getResources().getString(R.string.registration_retry_button_text);
        } else {
            titleLabel = null;
            progressBarVisibility = 0;
            actionButtonText = null;
            detailTextVisibility = 0;
            isTimeout = false;
        }
        // the no-internet state is only checked when the state is not a timeout
        boolean isConnectionError;
        if ((dirtyFlags & 0x4L) != 0) {
            isConnectionError = state == RegisterActivity.RegistrationState.NO_INTERNET;
        } else {
            isConnectionError = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A timeout skips the NO_INTERNET test above, so it is forced to count as a connection
            // error here.
            if (isTimeout) {
                isConnectionError = true;
            }
            if (isConnectionError) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            isConnectionError = false;
        }
        int actionButtonVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: TIMEOUT gives isConnectionError true, so the button is visible with retry
            // text, the progress bar is GONE and the detail text is VISIBLE; INITIAL leaves the
            // button GONE and the detail text INVISIBLE.
            boolean showActionButton = isOutdated || isConnectionError;
            if (showActionButton) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            actionButtonVisibility = showActionButton ? View.VISIBLE : View.GONE;
        } else {
            actionButtonVisibility = 0;
        }
        // Views are written only on a pass where the state or a full refresh was dirty; otherwise
        // the default values computed above are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleLabel);
            this.detailText.setVisibility(detailTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
