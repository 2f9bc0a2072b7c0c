/*
 * Shows one permission group as a list row: icon, name, app-count text, chevron visibility and
 * background all come from a single PermissionGroup variable. setPermissionGroup stores the
 * object, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings reads the app count and group data once and updates all five views
 * together. A null group is treated as a count of 0 with no group data.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;
import org.malwarebytes.antimalwarf.security.scanner.activity.alert.BaseAlertActivity;

public class ListItemPrivacyAuditElementBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map, so mapBindings finds all five views by their binding tags alone.
        sViewsWithIds = null;
    }

    // variables
    private PermissionGroup mPermissionGroup;

    private long mDirtyFlags = -1L;
    public final ImageView chevron;
    public final TextView appCount;
    public final ImageView groupIcon;
    public final TextView groupName;
    private final RelativeLayout rootLayout;

    public ListItemPrivacyAuditElementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot order: 0 is the root layout, 1 the group icon, 2 the chevron, 3 the group name and
        // 4 the app count.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chevron = (ImageView) bindings[2];
        this.chevron.setTag(null);
        this.appCount = (TextView) bindings[4];
        this.appCount.setTag(null);
        this.groupIcon = (ImageView) bindings[1];
        this.groupIcon.setTag(null);
        this.groupName = (TextView) bindings[3];
        this.groupName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListItemPrivacyAuditElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the four-argument overload lets callers
        // pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPrivacyAuditElementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_am_privacy_audit_element and returns its binding,
        // cast to this type. attachToRoot has its usual LayoutInflater meaning.
        return (ListItemPrivacyAuditElementBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_am_privacy_audit_element, root, attachToRoot, bindingComponent);
    }
    public static ListItemPrivacyAuditElementBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_am_privacy_audit_element_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPrivacyAuditElementBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 passes the 0x3 mask in executeBindings, so the first pass fills every view
                // even before a group is set.
                mDirtyFlags = 0x2L;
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
            // Id 46 is the only variable accepted. A non-PermissionGroup value fails the cast, and
            // null is accepted and shown as an empty row.
            case 46 :
                setPermissionGroup((PermissionGroup) variable);
                return true;
        }
        return false;
    }

    public void setPermissionGroup(PermissionGroup PermissionGroup) {
        // The field is written before bit 0x1 is set, so the rebind requested below sees the new
        // group.
        this.mPermissionGroup = PermissionGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup permissionGroup = mPermissionGroup;
        int chevronVisibility = 0;
        java.lang.String stringFormatResourcesGetStringRStringPrivacy_audit_list_item_appsInteger = null;
        // The icon and name resource ids stay 0 whenever groupData is null.
        int groupDataIconResIdJavaLangInteger = 0;
        int groupDataNameResIdJavaLangInteger1 = 0;
        boolean appsCount0 = false;
        int appsCount = 0;
        Drawable rootLayoutBackground = null;
        PermissionGroupData groupData = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null group, appsCount stays 0 and groupData stays null. Only a strictly
            // positive count counts as non-empty: 3 gives true, 0 gives false. The count is
            // formatted into privacy_audit_list_item_apps even when it is 0.
            if(permissionGroup != null) {
                // read permissionGroup.appsCount
                appsCount = permissionGroup.getAppsCount();
                // read permissionGroup.groupData
                groupData = permissionGroup.getGroupData();
            }
            // read permissionGroup.appsCount > 0
            appsCount0 = appsCount > 0;


                // read String.format(@string/privacy_audit_list_item_apps, permissionGroup.appsCount)
                stringFormatResourcesGetStringRStringPrivacy_audit_list_item_appsInteger = String.format(appCount.getResources().getString(R.string.privacy_audit_list_item_apps), appsCount);
            if((dirtyFlags & 0x3L) != 0) {
                    if(appsCount0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
            }
                // Group data is read only when present; otherwise both resource ids keep their 0
                // defaults.
                if(groupData != null) {
                    // read permissionGroup.groupData.iconResId
                    groupDataIconResIdJavaLangInteger = groupData.iconResId;
                    // read permissionGroup.groupData.nameResId
                    groupDataNameResIdJavaLangInteger1 = groupData.nameResId;
                }
                // read permissionGroup.appsCount > 0 ? @drawable/sel_bg_list_item_checkable : white color
                rootLayoutBackground = ((appsCount0) ? (getDrawableFromResource(this.rootLayout, R.drawable.sel_bg_list_item_checkable)) : (DrawableUtils.fromColor(getColorFromResource(this.rootLayout, android.R.color.white))));
                // read permissionGroup.appsCount > 0 ? View.VISIBLE : View.INVISIBLE
                chevronVisibility = ((appsCount0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: a count of 3 gives a VISIBLE chevron and the sel_bg_list_item_checkable
        // background. A count of 0, or a null group, gives INVISIBLE and a drawable built from the
        // white color resource.
        if ((dirtyFlags & 0x3L) != 0) {

                // INVISIBLE rather than GONE, so the chevron keeps its space and the row's layout
                // does not shift between empty and non-empty groups.
                this.chevron.setVisibility(chevronVisibility);
                // The formatted count text goes through BindingAdapters.setText, not
                // TextView.setText.
                BindingAdapters.setText(this.appCount, stringFormatResourcesGetStringRStringPrivacy_audit_list_item_appsInteger);
                // The icon is applied by passing its resource id to BaseAlertActivity.setImage.
                BaseAlertActivity.setImage(this.groupIcon, groupDataIconResIdJavaLangInteger);
                // The int overload of setText treats the value as a string resource id.
                this.groupName.setText(groupDataNameResIdJavaLangInteger1);
            // setBackground needs API 16; on older builds the background is left as it was
            // inflated.
            if(getBuildSdkInt() >= 16) {
                    rootLayout.setBackground(rootLayoutBackground);

            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): permissionGroup
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): permissionGroup.appsCount > 0
    flag mapping end*/
}
