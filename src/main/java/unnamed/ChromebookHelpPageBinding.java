/*
 * Binds a fifteen-view help-page layout to an optional ToggleState view model whose enabled flag
 * shows or hides the page. The constructor resolves every view once through mapBindings, then
 * invalidateAll marks everything dirty and schedules a rebind. Setting the model, or a change
 * reported by it, ORs bits into dirtyFlags under the object lock. executeBindings later takes and
 * clears those bits in one locked step, so each change is applied once. The option and summary
 * texts are filled only on a full invalidate, while visibility is recomputed whenever any of the
 * three low bits is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public class ChromebookHelpPageBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps resource ids of views that take no binding expression to their slot in the bindings
     * array; it is filled in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView summaryText;
    public final TextView numberThree;
    public final TextView numberFour;
    public final TextView numberFive;
    public final RelativeLayout container;
    public final TextView oneNumberOne;
    public final TextView oneNumberTwo;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final TextView optionFour;
    public final TextView optionFive;
    public final TextView title;
    private final LinearLayout rootLayout;
    private final View divider;
    /**
     * The one observed object, registered as local field 0; it may be null, and executeBindings
     * then treats the page as disabled.
     */
    private ToggleState viewModel;
    /**
     * Bit 1 means the model was replaced or reported a change on field 0, bit 2 means field 12
     * changed, and bit 4 means full invalidation. Starting at -1 sets every bit until
     * invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;

    public ChromebookHelpPageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves the single listener slot later used by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Slots 0 to 8 are located through their binding tags, and slots 9 to 14 through the ids
        // in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.summaryText = (TextView) bindings[7];
        // Views located by binding tag have that tag cleared once resolved; the id-mapped slots 9
        // to 14 keep their tags.
        this.summaryText.setTag(null);
        this.numberThree = (TextView) bindings[12];
        this.numberFour = (TextView) bindings[13];
        this.numberFive = (TextView) bindings[14];
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.oneNumberOne = (TextView) bindings[10];
        this.oneNumberTwo = (TextView) bindings[11];
        this.optionOne = (TextView) bindings[2];
        this.optionOne.setTag(null);
        this.optionTwo = (TextView) bindings[3];
        this.optionTwo.setTag(null);
        this.optionThree = (TextView) bindings[4];
        this.optionThree.setTag(null);
        this.optionFour = (TextView) bindings[5];
        this.optionFour.setTag(null);
        this.optionFive = (TextView) bindings[6];
        this.optionFive.setTag(null);
        this.title = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        setRootTag(root);
        // Leaves bit 4 set and schedules the first pass, so a fresh binding always reports pending
        // work.
        invalidateAll();
    }

    public static ChromebookHelpPageBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws instead of binding the wrong view tree.
        if (!"layout/view_arp_help_page_chromebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChromebookHelpPageBinding(component, view);
        }
    }

    /**
     * Field id 0 sets bit 1 and field id 12 sets bit 2; any other field returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModel(ToggleState object, int fieldId) {
        boolean returnValue = true;
        if (fieldId == 0) {
            // Pairs with the lock in executeBindings, so a bit set here is not lost between that
            // method's read and its reset.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    public void setViewModel(ToggleState viewModel) {
        // Moves the local-field-0 listener to the new model, so notifications come only from the
        // current one.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces the change under id 18, the same id that setVariable accepts.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is handled; any other id returns false and leaves the binding untouched.
        if (variableId == 18) {
            setViewModel((ToggleState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue;
        // Only local field 0, the view model, is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                returnValue = this.onChangeViewModel((ToggleState) object, fieldId);
                break;
            default:
                returnValue = false;
        }

        return returnValue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits set after this point belong to the next pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int visibility;
        boolean presentedAfterAnimation;
        ToggleState viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so visibility is recomputed on a model change, a field-12
        // change or a full invalidate.
        if ((7L & dirtyFlags) != 0L) {
            presentedAfterAnimation = false;
            if (viewModel != null) {
                // Example: a model whose isEnabled returns true gives VISIBLE; a null model keeps
                // false and gives GONE.
                presentedAfterAnimation = viewModel.isEnabled();
            }

            if ((7L & dirtyFlags) != 0L) {
                if (presentedAfterAnimation) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (presentedAfterAnimation) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        } else {
            // This value is never applied, because the visibility block below checks the same mask
            // 7.
            visibility = 0;
        }

        // Only invalidateAll sets bit 4, so the six texts are loaded from resources through
        // ArpRemediationService.setText once per full invalidate, not on each model change.
        if ((4L & dirtyFlags) != 0L) {
            ArpRemediationService.setText(this.summaryText, this.summaryText.getResources().getString(R.string.help_page_chromebook_explanation_option_summary));
            ArpRemediationService.setText(this.optionOne, this.optionOne.getResources().getString(R.string.help_page_chromebook_explanation_option_1));
            ArpRemediationService.setText(this.optionTwo, this.optionTwo.getResources().getString(R.string.help_page_chromebook_explanation_option_2));
            ArpRemediationService.setText(this.optionThree, this.optionThree.getResources().getString(R.string.help_page_chromebook_explanation_option_3));
            ArpRemediationService.setText(this.optionFour, this.optionFour.getResources().getString(R.string.help_page_chromebook_explanation_option_4));
            ArpRemediationService.setText(this.optionFive, this.optionFive.getResources().getString(R.string.help_page_chromebook_explanation_option_5));
        }

        if ((7L & dirtyFlags) != 0L) {
            // The root, the container and the divider all get the same value, so a disabled model
            // hides the whole layout.
            this.container.setVisibility(visibility);
            this.rootLayout.setVisibility(visibility);
            this.divider.setVisibility(visibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits; bit 4 alone still triggers
            // every block in executeBindings, because both masks include it.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    static {
        // Slots 9 to 14 are the title and number views, which are located by resource id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chromebook_title, 9);
        viewsWithIds.put(R.id.chromebook_one_number_1, 10);
        viewsWithIds.put(R.id.chromebook_one_number_2, 11);
        viewsWithIds.put(R.id.chromebook_number_3, 12);
        viewsWithIds.put(R.id.chromebook_number_4, 13);
        viewsWithIds.put(R.id.chromebook_number_5, 14);
    }
}
