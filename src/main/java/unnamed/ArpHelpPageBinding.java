/*
 * Binds a help page to one ToggleState view model. The page has three expandable sections, a
 * save-mode block and an included layout. getActive, getPaused and getLocked each control one
 * section: each shows or hides that section's container and swaps its toggle icon between minus
 * and plus. isEnabled hides the save-mode container, and the model is also handed to the included
 * binding. Change callbacks and setViewModel set dirty bits under the object lock. executeBindings
 * reads and clears those bits, updates only the affected views, sets the explanation texts on full
 * invalidation, and then runs the included binding's own pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public class ArpHelpPageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 48 slots. setIncludes declares that the view in slot 1 contains the
        // included layout, and that the included layout's binding object goes into slot 22 of the
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1, new String[]{"view_arp_help_page_chromebook"},
                new int[]{22}, new int[]{org.malwarebytes.antimalwarf.R.layout.view_arp_help_page_chromebook});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed in slots 23 through 47. The
        // views in slots 0 to 21 are the ones whose tags the constructor clears.
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar, 23);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar_title, 24);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.toolbar_back_button, 25);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.help_items_scrollview, 26);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_two_header, 27);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_two_title, 28);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_two_content, 29);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_header, 30);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_title, 31);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_number_1, 32);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_number_2, 33);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_number_3, 34);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_three_number_4, 35);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_header, 36);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_title, 37);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_number_1, 38);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_number_2, 39);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_number_3, 40);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_four_number_4, 41);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_header, 42);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_title, 43);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_number_1, 44);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_number_2, 45);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_number_3, 46);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.option_five_number_4, 47);
    }
    // views
    public final ChromebookHelpPageBinding chromebookLayout;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ScrollView helpItemsScrollView;
    private final android.widget.LinearLayout mboundView1;
    private final LinearLayout saveModeContainer;
    public final android.widget.LinearLayout optionFiveHeader;
    public final android.widget.TextView optionFiveNumber1;
    public final android.widget.TextView optionFiveNumber2;
    public final android.widget.TextView optionFiveNumber3;
    public final android.widget.TextView optionFiveNumber4;
    public final android.widget.TextView oneplusExplanation1;
    public final android.widget.TextView oneplusExplanation2;
    public final android.widget.TextView oneplusExplanation3;
    public final android.widget.TextView oneplusExplanation4;
    public final android.widget.TextView optionFiveTitle;
    public final android.widget.RelativeLayout samsungContainer;
    public final ImageView samsungToggle;
    public final LinearLayout optionFourHeader;
    public final TextView optionFourNumber1;
    public final TextView optionFourNumber2;
    public final TextView optionFourNumber3;
    public final TextView optionFourNumber4;
    public final TextView samsungExplanation1;
    public final TextView samsungExplanation2;
    public final TextView samsungExplanation3;
    public final TextView samsungExplanation4;
    public final TextView optionFourTitle;
    public final android.widget.RelativeLayout oneplusContainer;
    public final ImageView oneplusToggle;
    public final LinearLayout optionThreeHeader;
    public final TextView optionThreeNumber1;
    public final TextView optionThreeNumber2;
    public final TextView optionThreeNumber3;
    public final TextView optionThreeNumber4;
    public final TextView stockExplanation1;
    public final TextView stockExplanation2;
    public final TextView stockExplanation3;
    public final TextView stockExplanation4;
    public final TextView optionThreeTitle;
    public final LinearLayout optionTwoContent;
    public final TextView saveModeExplanation;
    public final LinearLayout optionTwoHeader;
    public final TextView optionTwoTitle;
    public final RelativeLayout stockContainer;
    public final ImageView stockToggle;
    public final CardView toolbar;
    public final ImageView toolbarBackButton;
    public final TextView toolbarTitle;
    // variables
    private ToggleState mViewModel;
    // bit 0: viewModel, bit 1: chromebookLayout, bit 2: viewModel property 12, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ArpHelpPageBinding(DataBindingComponent bindingComponent, View root) {
        // Declares two observable slots: slot 0 holds the view model and slot 1 holds the included
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Slot 22 holds a ChromebookHelpPageBinding rather than a View, so its cast below differs
        // from the others.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chromebookLayout = (ChromebookHelpPageBinding) bindings[22];
        // Marks this binding as the container of the included one.
        setContainedBinding(this.chromebookLayout);
        this.helpItemsScrollView = (android.widget.ScrollView) bindings[26];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.saveModeContainer = (android.widget.LinearLayout) bindings[2];
        this.saveModeContainer.setTag(null);
        this.stockContainer = (android.widget.RelativeLayout) bindings[17];
        this.stockContainer.setTag(null);
        this.stockToggle = (android.widget.ImageView) bindings[16];
        this.stockToggle.setTag(null);
        this.optionFiveHeader = (android.widget.LinearLayout) bindings[42];
        this.optionFiveNumber1 = (android.widget.TextView) bindings[44];
        this.optionFiveNumber2 = (android.widget.TextView) bindings[45];
        this.optionFiveNumber3 = (android.widget.TextView) bindings[46];
        this.optionFiveNumber4 = (android.widget.TextView) bindings[47];
        this.oneplusExplanation1 = (android.widget.TextView) bindings[18];
        this.oneplusExplanation1.setTag(null);
        this.oneplusExplanation2 = (android.widget.TextView) bindings[19];
        this.oneplusExplanation2.setTag(null);
        this.oneplusExplanation3 = (android.widget.TextView) bindings[20];
        this.oneplusExplanation3.setTag(null);
        this.oneplusExplanation4 = (android.widget.TextView) bindings[21];
        this.oneplusExplanation4.setTag(null);
        this.optionFiveTitle = (android.widget.TextView) bindings[43];
        this.samsungContainer = (android.widget.RelativeLayout) bindings[11];
        this.samsungContainer.setTag(null);
        this.samsungToggle = (android.widget.ImageView) bindings[10];
        this.samsungToggle.setTag(null);
        this.optionFourHeader = (android.widget.LinearLayout) bindings[36];
        this.optionFourNumber1 = (android.widget.TextView) bindings[38];
        this.optionFourNumber2 = (android.widget.TextView) bindings[39];
        this.optionFourNumber3 = (android.widget.TextView) bindings[40];
        this.optionFourNumber4 = (android.widget.TextView) bindings[41];
        this.samsungExplanation1 = (android.widget.TextView) bindings[12];
        this.samsungExplanation1.setTag(null);
        this.samsungExplanation2 = (android.widget.TextView) bindings[13];
        this.samsungExplanation2.setTag(null);
        this.samsungExplanation3 = (android.widget.TextView) bindings[14];
        this.samsungExplanation3.setTag(null);
        this.samsungExplanation4 = (android.widget.TextView) bindings[15];
        this.samsungExplanation4.setTag(null);
        this.optionFourTitle = (android.widget.TextView) bindings[37];
        this.oneplusContainer = (android.widget.RelativeLayout) bindings[5];
        this.oneplusContainer.setTag(null);
        this.oneplusToggle = (android.widget.ImageView) bindings[4];
        this.oneplusToggle.setTag(null);
        this.optionThreeHeader = (android.widget.LinearLayout) bindings[30];
        this.optionThreeNumber1 = (android.widget.TextView) bindings[32];
        this.optionThreeNumber2 = (android.widget.TextView) bindings[33];
        this.optionThreeNumber3 = (android.widget.TextView) bindings[34];
        this.optionThreeNumber4 = (android.widget.TextView) bindings[35];
        this.stockExplanation1 = (android.widget.TextView) bindings[6];
        this.stockExplanation1.setTag(null);
        this.stockExplanation2 = (android.widget.TextView) bindings[7];
        this.stockExplanation2.setTag(null);
        this.stockExplanation3 = (android.widget.TextView) bindings[8];
        this.stockExplanation3.setTag(null);
        this.stockExplanation4 = (android.widget.TextView) bindings[9];
        this.stockExplanation4.setTag(null);
        this.optionThreeTitle = (android.widget.TextView) bindings[31];
        this.optionTwoContent = (android.widget.LinearLayout) bindings[29];
        this.saveModeExplanation = (android.widget.TextView) bindings[3];
        this.saveModeExplanation.setTag(null);
        this.optionTwoHeader = (android.widget.LinearLayout) bindings[27];
        this.optionTwoTitle = (android.widget.TextView) bindings[28];
        this.toolbar = (CardView) bindings[23];
        this.toolbarBackButton = (android.widget.ImageView) bindings[25];
        this.toolbarTitle = (android.widget.TextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    public static ArpHelpPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // find which layout this file is being inflated into
        final Object tag = view.getTag();
        // Only a root whose tag names this layout variant is accepted; any other tag, including
        // null, throws.
        if (!"layout/view_arp_help_page_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ArpHelpPageBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's work counts too, so this returns true if either binding still has
        // changes to apply.
        if (chromebookLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 drops any other pending bits. The included binding is invalidated as
            // well, so both redraw every view on the next pass.
            mDirtyFlags = 0x8L;
        }
        chromebookLayout.invalidateAll();
        requestRebind();
    }

    public void setViewModel(ToggleState ViewModel) {
        // Moves the slot 0 listener from the previous model to the new one, so property changes on
        // the new model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 18 is the same variable id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 18) {
            setViewModel((ToggleState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ToggleState) object, fieldId);
            case 1 :
                return onChangeChromebookLayout((ChromebookHelpPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ToggleState ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets bit 0x1, which executeBindings includes
        // in both masks 0x9 and 0xd. fieldId 12 sets only bit 0x4, which appears in mask 0xd but
        // not in mask 0x9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChromebookLayout(ChromebookHelpPageBinding ChromebookLayout, int fieldId) {
        // A whole-object change from the included binding sets bit 0x2. That bit keeps
        // hasPendingBindings true until the next pass, which always ends by running the included
        // binding's own updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive during the
            // pass set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int samsungContainerVisibility = 0;
        Drawable oneplusToggleDrawable = null;
        ToggleState viewModel = mViewModel;
        Drawable samsungToggleDrawable = null;
        int saveModeContainerVisibility = 0;
        int oneplusContainerVisibility = 0;
        int stockContainerVisibility = 0;
        Drawable stockToggleDrawable = null;

        // 0xd combines the invalidate-all bit (0x8), the property 12 bit (0x4) and the whole-model
        // bit (0x1).
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 excludes the property 12 bit, so the three sections are recomputed only when the
            // model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean viewModelOneplusExpanded = false;
                boolean viewModelSamsungExpanded = false;
                boolean viewModelStockExpanded = false;
                // A null model leaves all three flags false, so each section is GONE and shows the
                // plus icon.
                if (viewModel != null) {
                    viewModelOneplusExpanded = viewModel.getActive();
                    viewModelSamsungExpanded = viewModel.getPaused();
                    viewModelStockExpanded = viewModel.getLocked();
                }
                if (((dirtyFlags & 0x9L) != 0)) {
                    if (viewModelOneplusExpanded) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (((dirtyFlags & 0x9L) != 0)) {
                    if (viewModelSamsungExpanded) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if (((dirtyFlags & 0x9L) != 0)) {
                    if (viewModelStockExpanded) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // For example, getActive true makes the first container VISIBLE with the minus
                // icon, and false makes it GONE with the plus icon. getPaused and getLocked drive
                // the other two sections in the same way.
                oneplusToggleDrawable = viewModelOneplusExpanded ? getDrawableFromResource(this.oneplusToggle, R.drawable.minus) : getDrawableFromResource(this.oneplusToggle, R.drawable.plus);
                oneplusContainerVisibility = viewModelOneplusExpanded ? View.VISIBLE : View.GONE;
                samsungContainerVisibility = viewModelSamsungExpanded ? View.VISIBLE : View.GONE;
                samsungToggleDrawable = viewModelSamsungExpanded ? getDrawableFromResource(this.samsungToggle, R.drawable.minus) : getDrawableFromResource(this.samsungToggle, R.drawable.plus);
                stockContainerVisibility = viewModelStockExpanded ? View.VISIBLE : View.GONE;
                stockToggleDrawable = viewModelStockExpanded ? getDrawableFromResource(this.stockToggle, R.drawable.minus) : getDrawableFromResource(this.stockToggle, R.drawable.plus);
            }
            // isEnabled is read in every pass that reaches this block, including a pass caused
            // only by property 12.
            boolean viewModelSaveModeHidden = false;
            if (viewModel != null) {
                viewModelSaveModeHidden = viewModel.isEnabled();
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModelSaveModeHidden) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The mapping is inverted: true hides the container, while false or a null model shows
            // it.
            saveModeContainerVisibility = viewModelSaveModeHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The model is passed down only when it was replaced or everything was invalidated,
            // not on property 12 changes alone.
            this.chromebookLayout.setViewModel(viewModel);
            this.stockContainer.setVisibility(stockContainerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.stockToggle, stockToggleDrawable);
            this.samsungContainer.setVisibility(samsungContainerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.samsungToggle, samsungToggleDrawable);
            this.oneplusContainer.setVisibility(oneplusContainerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.oneplusToggle, oneplusToggleDrawable);
        }
        // Uses the wider 0xd mask, so the save-mode container also updates after a property 12
        // change.
        if ((dirtyFlags & 0xdL) != 0) {
            this.saveModeContainer.setVisibility(saveModeContainerVisibility);
        }
        // These texts depend on no variable, so they are set only on the invalidate-all bit: after
        // construction and after invalidateAll. Each string is loaded from its own view's
        // resources and passed through ArpRemediationService.setText.
        if ((dirtyFlags & 0x8L) != 0) {
            ArpRemediationService.setText(this.oneplusExplanation1, this.oneplusExplanation1.getResources().getString(R.string.help_page_oneplus_android_explanation_option_1));
            ArpRemediationService.setText(this.oneplusExplanation2, this.oneplusExplanation2.getResources().getString(R.string.help_page_oneplus_android_explanation_option_2));
            ArpRemediationService.setText(this.oneplusExplanation3, this.oneplusExplanation3.getResources().getString(R.string.help_page_oneplus_android_explanation_option_3));
            ArpRemediationService.setText(this.oneplusExplanation4, this.oneplusExplanation4.getResources().getString(R.string.help_page_oneplus_android_explanation_option_4));
            ArpRemediationService.setText(this.samsungExplanation1, this.samsungExplanation1.getResources().getString(R.string.help_page_samsung_android_explanation_option_1));
            ArpRemediationService.setText(this.samsungExplanation2, this.samsungExplanation2.getResources().getString(R.string.help_page_samsung_android_explanation_option_2));
            ArpRemediationService.setText(this.samsungExplanation3, this.samsungExplanation3.getResources().getString(R.string.help_page_samsung_android_explanation_option_3));
            ArpRemediationService.setText(this.samsungExplanation4, this.samsungExplanation4.getResources().getString(R.string.help_page_samsung_android_explanation_option_4));
            ArpRemediationService.setText(this.stockExplanation1, this.stockExplanation1.getResources().getString(R.string.help_page_stock_android_explanation_option_1));
            ArpRemediationService.setText(this.stockExplanation2, this.stockExplanation2.getResources().getString(R.string.help_page_stock_android_explanation_option_2));
            ArpRemediationService.setText(this.stockExplanation3, this.stockExplanation3.getResources().getString(R.string.help_page_stock_android_explanation_option_3));
            ArpRemediationService.setText(this.stockExplanation4, this.stockExplanation4.getResources().getString(R.string.help_page_stock_android_explanation_option_4));
            ArpRemediationService.setText(this.saveModeExplanation, this.saveModeExplanation.getResources().getString(R.string.help_page_save_mode_explanation));
        }
        // Runs after the model was handed down above, so the included layout's pending updates see
        // the current model in the same pass.
        executeBindingsOn(chromebookLayout);
    }

}
