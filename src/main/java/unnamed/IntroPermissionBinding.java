/*
 * Binds a permission intro screen to a single boolean, mStorageGranted, which decides whether two
 * storage texts are visible. setStorageGranted (or setVariable with id 56) stores the value, marks
 * bit 0x1 and asks for a rebind. executeBindings then sets both views to VISIBLE when storage is
 * granted and to INVISIBLE otherwise. No observable object is registered, so field-change
 * callbacks never mark anything dirty.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class IntroPermissionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are views without expressions; slots 0 to 2 are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_permission_title, 3);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_permission_storage_title, 4);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_permission_storage_description, 5);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_permission_terms, 6);
        sViewsWithIds.put(org.malwarebytes.antimalwarf.R.id.intro_permission_button, 7);
    }
    // views
    public final android.widget.Button permissionButton;
    public final android.widget.TextView storageHint;
    public final android.widget.TextView storageSummary;
    public final android.widget.TextView storageDescription;
    public final android.widget.TextView storageTitle;
    public final android.widget.TextView termsText;
    public final android.widget.TextView permissionTitle;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private boolean mStorageGranted;
    /**
     * Bit 0x1 is a new mStorageGranted value and 0x2 a full refresh; the value -1 keeps every bit
     * dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public IntroPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.permissionButton = (android.widget.Button) bindings[7];
        this.storageHint = (android.widget.TextView) bindings[2];
        this.storageHint.setTag(null);
        this.storageSummary = (android.widget.TextView) bindings[1];
        this.storageSummary.setTag(null);
        this.storageDescription = (android.widget.TextView) bindings[5];
        this.storageTitle = (android.widget.TextView) bindings[4];
        this.termsText = (android.widget.TextView) bindings[6];
        this.permissionTitle = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the mask 0x3 that executeBindings checks, so a full refresh always
                // applies visibility.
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

    public void setStorageGranted(boolean StorageGranted) {
        this.mStorageGranted = StorageGranted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 56 matches the case in setVariable.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                // The object is cast to Boolean and unboxed; any other type throws
                // ClassCastException.
                setStorageGranted((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter call during binding
            // causes a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         boolean StorageGranted = mStorageGranted;
        int StorageGrantedInt0x4Int0x8 = 0;


        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // These bits go only into the local copy and nothing stores them back.
                if(StorageGranted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read mStorageGranted ? 0 : 4
                StorageGrantedInt0x4Int0x8 = ((StorageGranted) ? (0) : (4));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a denied permission hides the texts
            // but keeps their layout space; for example, false gives 4 for both views.
            this.storageHint.setVisibility(StorageGrantedInt0x4Int0x8);
            this.storageSummary.setVisibility(StorageGrantedInt0x4Int0x8);
        }
    }

    public static IntroPermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException, since the slot
        // indexes would not match.
        if (!"layout/fragment_intro_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroPermissionBinding(bindingComponent, view);
    }
}
