/*
 * Fills a premium purchase screen from a TrialDialogViewModel: two buttons whose text comes from a
 * model price formatted into a string resource, and whose clicks go back to the model. The view
 * model is local observable 0. Its change events set bits 1 to 8 in dirtyFlags, and
 * invalidateAll() sets 16. executeBindings() calls only the getters whose masks overlap the set
 * bits and swaps in a resource string when a price is empty. When the model is not enabled, it
 * shows an error string on the yearly button and hides the monthly one.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class GetAndroidPremiumFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are only held in fields; slots 0 to 2 are the root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.rv_features_list, 6);
    }

    public final ImageView headerBg;
    public final TextView headerText;
    public final Button monthlyButton;
    public final Button yearlyButton;
    public final RecyclerView featuresList;
    public final Toolbar toolbar;
    private final ConstraintLayout root;
    /**
     * Callback ids 1 and 2 let _internalCallbackOnClick tell the monthly and yearly buttons apart.
     */
    private final View.OnClickListener monthlyClickListener;
    private final View.OnClickListener yearlyClickListener;
    private TrialDialogViewModel viewModel;
    private long dirtyFlags = -1;

    public GetAndroidPremiumFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headerBg = (ImageView) bindings[3];
        this.headerText = (TextView) bindings[5];
        this.monthlyButton = (Button) bindings[1];
        this.monthlyButton.setTag(null);
        this.yearlyButton = (Button) bindings[2];
        this.yearlyButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.featuresList = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        this.monthlyClickListener = new OnClickListener(this, 1);
        this.yearlyClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static GetAndroidPremiumFragmentBinding bind(View view,
                                                        DataBindingComponent bindingComponent) {
        if (!"layout/fragment_get_android_premium_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetAndroidPremiumFragmentBinding(bindingComponent, view);
    }

    /**
     * Field 0 sets bit 1, which is in every mask. 53 sets 2 (mask 19: getTitle and monthly text).
     * 7 sets 4 (masks 21 and 29: isEnabled, monthly visibility and yearly text). 54 sets 8 (mask
     * 29). Any other id returns false.
     */
    private boolean onChangeViewModel(TrialDialogViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1: {
                TrialDialogViewModel trialDialogViewModel = this.viewModel;
                boolean hasModel = trialDialogViewModel != null;
                if (hasModel) {
                    trialDialogViewModel.onConfirm();
                }
                break;
            }
            case 2: {
                TrialDialogViewModel trialDialogViewModel = this.viewModel;
                boolean hasModel = trialDialogViewModel != null;
                if (hasModel) {
                    boolean enabled = trialDialogViewModel.isEnabled();
                    if (enabled) {
                        trialDialogViewModel.onCancel();
                    } else {
                        trialDialogViewModel.onDismiss();
                    }
                }
            }
        }
    }

    public void setViewModel(TrialDialogViewModel viewModel) {
        // Moves the change listener to this model under local id 0. 46 matches setVariable.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 46 is the only variable; any other id returns false.
        switch (variableId) {
            case 46:
                setViewModel((TrialDialogViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TrialDialogViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TrialDialogViewModel viewModel = this.viewModel;
        boolean title = false;
        Resources res = null;
        String monthlyButtonString = null;
        String annualPrice = null;
        String annualButtonString = null;
        String yearlyButtonString = null;
        String monthlyPrice = null;
        boolean viewModelEnabled = false;
        boolean annualButtonEnabled = false;
        int monthlyButtonVisibility = 0;

        // 31 covers every bit. 29, 21 and 19 are each 16 | 1 combined with 8|4, with 4, and with
        // 2.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 29L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isEnabled();
                }
                // 64 is set only when enabled, and the annual price is read only then.
                if ((dirtyFlags & 29L) != 0) {
                    if (viewModelEnabled) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((dirtyFlags & 21L) != 0) {
                    if (viewModelEnabled) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // The monthly button is GONE whenever the model is not enabled, a null model
                // included.
                if ((dirtyFlags & 21L) != 0) {
                    monthlyButtonVisibility = viewModelEnabled ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 19L) != 0) {
                if (viewModel != null) {
                    monthlyPrice = viewModel.getTitle();
                }
                // title is true when the monthly price is null or empty, which includes the case
                // of a null view model.
                title = StringUtils.isEmpty((CharSequence) monthlyPrice);

                if ((dirtyFlags & 19L) != 0) {
                    if (title) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            }
        }

        // Because bit 64 needs enabled, getMessage is not called while the model is disabled.
        if ((dirtyFlags & 64L) != 0) {

            if (viewModel != null) {
                annualPrice = viewModel.getMessage();
            }
            annualButtonEnabled = StringUtils.isEmpty((CharSequence) annualPrice);

            if ((dirtyFlags & 64L) != 0) {
                if (annualButtonEnabled) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        }
        // An empty monthly price is replaced by subscription_month_price before being formatted
        // into upgrade_for_per_month; a non-empty title is passed through as the format argument
        // unchanged.
        if ((dirtyFlags & 19L) != 0) {
            String monthlyPriceText;
            if (title) {
                monthlyPriceText = this.monthlyButton.getResources().getString(R.string.subscription_month_price);
            } else {
                monthlyPriceText = monthlyPrice;
            }
            res = this.monthlyButton.getResources();
            monthlyButtonString = res.getString(R.string.upgrade_for_per_month, monthlyPriceText);
        }
        // Same fallback for the annual price, using subscription_year_price and
        // upgrade_for_per_year; annualButtonEnabled here means the annual price is empty.
        if ((dirtyFlags & 64L) != 0) {
            String annualPriceText;
            if (annualButtonEnabled) {
                annualPriceText = this.yearlyButton.getResources().getString(R.string.subscription_year_price);
            } else {
                annualPriceText = annualPrice;
            }
            res = this.yearlyButton.getResources();
            annualButtonString = res.getString(R.string.upgrade_for_per_year, annualPriceText);
        }
        // When not enabled, the yearly text is the error string whatever the price; when enabled,
        // it is the formatted annual text.
        if ((dirtyFlags & 29L) != 0) {
            if (viewModelEnabled) {
                yearlyButtonString = annualButtonString;
            } else {
                yearlyButtonString = this.yearlyButton.getResources().getString(R.string.premium_page_billing_button_error);
            }
        }
        // Listeners are attached only on a full invalidation (bit 16), not on model changes.
        if ((dirtyFlags & 16L) != 0) {
            this.monthlyButton.setOnClickListener(monthlyClickListener);
            this.yearlyButton.setOnClickListener(yearlyClickListener);
        }
        if ((dirtyFlags & 19L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyButton, monthlyButtonString);
        }
        if ((dirtyFlags & 21L) != 0) {
            this.monthlyButton.setVisibility(monthlyButtonVisibility);
        }
        if ((dirtyFlags & 29L) != 0) {
            TextViewBindingAdapter.setText(this.yearlyButton, yearlyButtonString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so all values are recomputed and both listeners are reattached.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
