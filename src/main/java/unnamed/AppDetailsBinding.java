/*
 * Binds an AppInfo and a showDetails flag onto the views of an app details layout that embeds a
 * toolbar binding. Each setter stores its value, ORs in a dirty bit (1 for the AppInfo, 2 for the
 * flag) and requests a rebind. invalidateAll sets bit 4, which matches both masks used in
 * executeBindings (5 and 6). executeBindings takes and clears those bits under the instance lock,
 * derives the texts and a visibility, writes only the view groups whose bits were set, and then
 * runs the toolbar binding. Views are looked up once, in the constructor, from a 20-slot array.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class AppDetailsBinding extends ViewDataBinding {
    /**
     * Records that the view in slot 1 includes the toolbar layout, whose binding lands in slot 17
     * of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots for views that have an id but no binding expression, found by id: the divider goes in
     * 18 and the info layout in 19.
     */
    private static final SparseIntArray viewIdMap;
    public final LinearLayout appInfoLayout;
    public final View appbarDivider;
    public final TextView fieldTenText;
    public final ImageView iconView;
    /**
     * Receives the package name, while fieldTenText receives AppInfo.getName().
     */
    public final TextView titleText;
    private final LinearLayout containerLayout;
    private AppInfo appDetails;
    /**
     * Pending change bits: 1 for the AppInfo, 2 for showDetails, 4 for a full invalidate. Starts
     * as -1, but the constructor's invalidateAll overwrites it with 4 before any binding runs.
     */
    private long dirtyFlags = -1;
    /**
     * Together with frameTwo and separatorView, shown or hidden by showDetails.
     */
    private final FrameLayout frameOne;
    private final TextView fieldOneText;
    private final TextView fieldFiveText;
    private final TextView fieldFourText;
    private final TextView fieldThreeText;
    private final TextView fieldTwoText;
    private final TextView fieldEightText;
    private final TextView fieldSevenText;
    private final TextView fieldSixText;
    private final TextView fieldNineText;
    private final AppBarLayout appBar;
    /**
     * Binding of the included toolbar; it is invalidated and executed alongside this one.
     */
    private final ToolbarBinding toolbarBinding;
    private final View separatorView;
    private final FrameLayout frameTwo;
    /**
     * Defaults to false, so the three detail views start GONE on the first pass.
     */
    private boolean showDetails;

    public AppDetailsBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Slot indexes come from the tags that mapBindings reads, not from screen order; the 20
        // must match the slot count used by includedLayouts.
        Object[] bindings = mapBindings(bindingComponent, rootView, 20, includedLayouts, viewIdMap);
        this.appInfoLayout = (LinearLayout) bindings[19];
        this.titleText = (TextView) bindings[4];
        // Clears the binding tag once the view has been located, so it is not mapped again.
        this.titleText.setTag(null);
        this.appbarDivider = (View) bindings[18];
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.separatorView = (View) bindings[10];
        this.separatorView.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[17];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.frameOne = (FrameLayout) bindings[11];
        this.frameOne.setTag(null);
        this.fieldOneText = (TextView) bindings[12];
        this.fieldOneText.setTag(null);
        this.frameTwo = (FrameLayout) bindings[13];
        this.frameTwo.setTag(null);
        this.fieldTwoText = (TextView) bindings[14];
        this.fieldTwoText.setTag(null);
        this.fieldThreeText = (TextView) bindings[15];
        this.fieldThreeText.setTag(null);
        this.fieldFourText = (TextView) bindings[16];
        this.fieldFourText.setTag(null);
        this.fieldFiveText = (TextView) bindings[5];
        this.fieldFiveText.setTag(null);
        this.fieldSixText = (TextView) bindings[6];
        this.fieldSixText.setTag(null);
        this.fieldSevenText = (TextView) bindings[7];
        this.fieldSevenText.setTag(null);
        this.fieldEightText = (TextView) bindings[8];
        this.fieldEightText.setTag(null);
        this.fieldNineText = (TextView) bindings[9];
        this.fieldNineText.setTag(null);
        this.fieldTenText = (TextView) bindings[3];
        this.fieldTenText.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from it later.
        setRootTag(rootView);
        // Schedules the first full pass; without it nothing is drawn until a setter is called.
        invalidateAll();
    }

    public static AppDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_app_details_0".equals(view.getTag()))
            return new AppDetailsBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setAppDetails(AppInfo appDetails) {
        this.appDetails = appDetails;
        synchronized (this) {
            // The bit is ORed in, so a pending bit 2 or 4 is kept.
            this.dirtyFlags |= 1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(17);
        // Only schedules executeBindings; the views are not updated within this call.
        super.requestRebind();
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setAppDetails((AppInfo) variable);
                return true;
            case 69:
                setShowDetails((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are zero observable fields, so there is no field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs during this pass marks a
        // fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppInfo appDetails = this.appDetails;
        String fieldFiveTextFieldAndroidStringMbFieldFiveTextResourcesGetStringFieldAndroidStringMbAppDetailsSize = null;
        String fieldThreeTextFieldAndroidStringMbFieldThreeTextResourcesGetStringFieldAndroidStringMbAppDetailsDataSize = null;
        boolean dataSizeKnownAppDetailsDataSizeGreaterThanMinus1Double = false;
        double dataSize = 0.0;
        String fieldEightTextAppDetailsInstallerName = null;
        String fieldSevenTextAppDetailsVersionName = null;
        String dataDir = null;
        double cacheSize = 0.0;
        boolean sizeKnownAppDetailsSizeGreaterThanMinus1Double = false;
        String fieldTwoTextAppDetailsSourceDir = null;
        String category = null;
        double size = 0.0;
        String name = null;
        int showDetailsViewVISIBLEViewGONE = 0;
        String cacheDir = null;
        boolean showDetails = this.showDetails;
        String fieldTenTextAppDetailsName = null;
        Drawable iconViewAppDetailsIcon = null;
        boolean cacheSizeKnownAppDetailsCacheSizeGreaterThanMinus1Double = false;
        String fieldFourTextFieldAndroidStringMbFieldFourTextResourcesGetStringFieldAndroidStringMbAppDetailsCacheSize = null;
        // Mask 5 matches a new AppInfo or a full invalidate.
        if ((dirtyFlags & 5) != 0) {
            // With a null AppInfo, the texts and icon stay null and the sizes stay 0.0. Since 0.0
            // > -1.0, the size fields then show the mb format filled with 0.0 rather than
            // not_available.
            if (appDetails != null) {
                cacheDir = appDetails.getCacheDir();
                cacheSize = appDetails.getCacheSize();
                dataDir = appDetails.getDataDir();
                fieldTwoTextAppDetailsSourceDir = appDetails.getSourceDir();
                category = appDetails.getCategory();
                size = appDetails.getSize();
                fieldSevenTextAppDetailsVersionName = appDetails.getVersionName();
                fieldEightTextAppDetailsInstallerName = appDetails.getInstallerName();
                dataSize = appDetails.getDataSize();
                name = appDetails.getName();
                fieldTenTextAppDetailsName = appDetails.getPackageName();
                iconViewAppDetailsIcon = appDetails.getIcon();
            }
            // A size above -1.0 counts as known. Example: cacheSize 3.5 gives true, sets bit 16
            // and is later formatted with the mb string; cacheSize -1.0 gives false, sets bit 8,
            // and the field shows not_available.
            cacheSizeKnownAppDetailsCacheSizeGreaterThanMinus1Double = cacheSize > -1.0D;
            sizeKnownAppDetailsSizeGreaterThanMinus1Double = size > -1.0D;
            dataSizeKnownAppDetailsDataSizeGreaterThanMinus1Double = dataSize > -1.0D;
            if ((dirtyFlags & 5) != 0) {
                if (cacheSizeKnownAppDetailsCacheSizeGreaterThanMinus1Double) {
                    // These derived bits go only into the local copy; below, bits 16, 256 and 1024
                    // decide which sizes get formatted.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (sizeKnownAppDetailsSizeGreaterThanMinus1Double) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (dataSizeKnownAppDetailsDataSizeGreaterThanMinus1Double) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        // Mask 6 matches a new showDetails value or a full invalidate.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (showDetails) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            showDetailsViewVISIBLEViewGONE = showDetails ? View.VISIBLE : View.GONE;
        }
        // Formatting happens only for a known size, and the format string comes from the target
        // view's resources.
        if ((dirtyFlags & 16) != 0) {
            fieldFourTextFieldAndroidStringMbFieldFourTextResourcesGetStringFieldAndroidStringMbAppDetailsCacheSize = String.format(this.fieldFourText.getResources().getString(org.malwarebytes.antimalwarf.R.string.mb), cacheSize);
        }
        if ((dirtyFlags & 256) != 0) {
            fieldThreeTextFieldAndroidStringMbFieldThreeTextResourcesGetStringFieldAndroidStringMbAppDetailsDataSize = String.format(this.fieldThreeText.getResources().getString(org.malwarebytes.antimalwarf.R.string.mb), dataSize);
        }
        if ((dirtyFlags & 1024) != 0) {
            fieldFiveTextFieldAndroidStringMbFieldFiveTextResourcesGetStringFieldAndroidStringMbAppDetailsSize = String.format(this.fieldFiveText.getResources().getString(org.malwarebytes.antimalwarf.R.string.mb), size);
        }
        if ((dirtyFlags & 5) != 0) {
            // Chooses the formatted size or the not_available string for each of the three size
            // fields.
            fieldFourTextFieldAndroidStringMbFieldFourTextResourcesGetStringFieldAndroidStringMbAppDetailsCacheSize = cacheSizeKnownAppDetailsCacheSizeGreaterThanMinus1Double ? fieldFourTextFieldAndroidStringMbFieldFourTextResourcesGetStringFieldAndroidStringMbAppDetailsCacheSize : this.fieldFourText.getResources().getString(org.malwarebytes.antimalwarf.R.string.not_available);
            fieldThreeTextFieldAndroidStringMbFieldThreeTextResourcesGetStringFieldAndroidStringMbAppDetailsDataSize = dataSizeKnownAppDetailsDataSizeGreaterThanMinus1Double ? fieldThreeTextFieldAndroidStringMbFieldThreeTextResourcesGetStringFieldAndroidStringMbAppDetailsDataSize : this.fieldThreeText.getResources().getString(org.malwarebytes.antimalwarf.R.string.not_available);
            fieldFiveTextFieldAndroidStringMbFieldFiveTextResourcesGetStringFieldAndroidStringMbAppDetailsSize = sizeKnownAppDetailsSizeGreaterThanMinus1Double ? fieldFiveTextFieldAndroidStringMbFieldFiveTextResourcesGetStringFieldAndroidStringMbAppDetailsSize : this.fieldFiveText.getResources().getString(org.malwarebytes.antimalwarf.R.string.not_available);
            // Every text and the icon are rewritten together whenever mask 5 matches, even if only
            // one AppInfo value changed.
            TextViewBindingAdapter.setText(this.titleText, fieldTenTextAppDetailsName);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAppDetailsIcon);
            TextViewBindingAdapter.setText(this.fieldOneText, cacheDir);
            TextViewBindingAdapter.setText(this.fieldTwoText, fieldTwoTextAppDetailsSourceDir);
            TextViewBindingAdapter.setText(this.fieldThreeText, fieldThreeTextFieldAndroidStringMbFieldThreeTextResourcesGetStringFieldAndroidStringMbAppDetailsDataSize);
            TextViewBindingAdapter.setText(this.fieldFourText, fieldFourTextFieldAndroidStringMbFieldFourTextResourcesGetStringFieldAndroidStringMbAppDetailsCacheSize);
            TextViewBindingAdapter.setText(this.fieldFiveText, fieldFiveTextFieldAndroidStringMbFieldFiveTextResourcesGetStringFieldAndroidStringMbAppDetailsSize);
            TextViewBindingAdapter.setText(this.fieldSixText, category);
            TextViewBindingAdapter.setText(this.fieldSevenText, fieldSevenTextAppDetailsVersionName);
            TextViewBindingAdapter.setText(this.fieldEightText, fieldEightTextAppDetailsInstallerName);
            TextViewBindingAdapter.setText(this.fieldNineText, dataDir);
            TextViewBindingAdapter.setText(this.fieldTenText, name);
        }
        if ((dirtyFlags & 6) != 0) {
            // Applies the single computed visibility to all three detail views.
            this.separatorView.setVisibility(showDetailsViewVISIBLEViewGONE);
            this.frameOne.setVisibility(showDetailsViewVISIBLEViewGONE);
            this.frameTwo.setVisibility(showDetailsViewVISIBLEViewGONE);
        }
        // The toolbar binding runs on every pass, whatever bits were set here.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or the toolbar binding has pending work of
            // its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 alone already matches both masks, so no other bit
            // is needed.
            this.dirtyFlags = 4;
        }
        // The toolbar is invalidated too, so the next pass redraws it fully.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }


    static  {
        // Sized to the same 20 slots as the mapped array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{17}, new int[]{R.layout.toolbar});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar_horiz_divider, 18);
        viewIdMap.put(R.id.app_info, 19);
    }
}
