/*
 * Shows the state of an app list screen from two ObservableBoolean values by choosing which of a
 * progress bar, the list and a permission layout are visible. hasPermission is local observable 0
 * (bit 1), showRationale is local observable 1 (bit 2), and invalidateAll() uses bit 4. The
 * setters and change events set these bits and request a rebind. executeBindings() then turns the
 * two values into the three visibilities, reading a null observable as false.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableBoolean;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public class AppsListFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot the constructor reads. Slots 0 to 3 come from layout tags, and
        // only 1 to 3 are written by executeBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_permissions_stub, 4);
        sViewsWithIds.put(R.id.tv_permssion_message1, 5);
        sViewsWithIds.put(R.id.iv_permission_finger, 6);
        sViewsWithIds.put(R.id.tv_permssion_message2, 7);
        sViewsWithIds.put(R.id.tv_permssion_message3, 8);
        sViewsWithIds.put(R.id.tv_permssion_button, 9);
    }

    public final ImageView fingerIcon;
    public final RecyclerView list;
    public final Button permissionButton;
    public final ProgressBar progressBar;
    public final TextView messageOne;
    public final TextView messageTwo;
    public final TextView messageThree;
    public final LinearLayout permissionsLayout;
    /**
     * Holds slot 4, the view with the vg_permissions_stub id; the layout root at slot 0 is stored
     * in permissionStub.
     */
    public final ConstraintLayout root;
    private final FrameLayout permissionStub;
    private ObservableBoolean hasPermission;
    private ObservableBoolean showRationale;
    private long dirtyFlags = -1;

    public AppsListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observables: hasPermission at 0 and showRationale at 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fingerIcon = (ImageView) bindings[6];
        this.permissionStub = (FrameLayout) bindings[0];
        this.permissionStub.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.permissionButton = (Button) bindings[9];
        this.messageOne = (TextView) bindings[5];
        this.messageTwo = (TextView) bindings[7];
        this.messageThree = (TextView) bindings[8];
        this.permissionsLayout = (LinearLayout) bindings[3];
        this.permissionsLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AppsListFragmentBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/fragment_apps_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppsListFragmentBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets bit 1; any other id is ignored and returns false.
     */
    private boolean onChangeHasPermission(ObservableBoolean hasPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowRationale(ObservableBoolean showRationale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setHasPermission(ObservableBoolean hasPermission) {
        // Registers the observable under local id 0, replacing any earlier one, so its changes
        // reach onChangeHasPermission. 40 matches setVariable.
        updateRegistration(0, hasPermission);
        this.hasPermission = hasPermission;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasPermission((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShowRationale((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public void setShowRationale(ObservableBoolean showRationale) {
        // Local id 1 routes changes to onChangeShowRationale. 36 matches setVariable.
        updateRegistration(1, showRationale);
        this.showRationale = showRationale;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 40 and 36 select the two observables; any other id returns false.
        switch (variableId) {
            case 40:
                setHasPermission((ObservableBoolean) variable);
                return true;
            case 36:
                setShowRationale((ObservableBoolean) variable);
                return true;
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
        ObservableBoolean hasPermission = this.hasPermission;
        ObservableBoolean showRationale = this.showRationale;

        boolean hasPermissionGet = false;
        int progressBarVisibility = 0;
        int listVisibility = 0;
        boolean showRationaleGet = false;
        boolean notShowRationale = false;
        int permissionLayoutVisibility = 0;

        // Mask 7 is bits 1, 2 and 4. Even a change to showRationale alone re-reads hasPermission,
        // because the list and the permission layout depend on both values.
        if ((dirtyFlags & 7L) != 0) {
            if (hasPermission != null) {
                // read hasPermission.get()
                hasPermissionGet = hasPermission.get();
            }
            if ((dirtyFlags & 7L) != 0) {
                if (hasPermissionGet) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // Mask 5 leaves out bit 2: the progress bar depends only on hasPermission, so a
            // showRationale change does not touch it.
            if ((dirtyFlags & 5L) != 0) {
                if (hasPermissionGet) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                // read hasPermission.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = (hasPermissionGet) ? View.VISIBLE : View.GONE;
            }
        }
        // 40 is 8 | 32, and those bits are set only when hasPermission is false, so showRationale
        // is read only in that case.
        if ((dirtyFlags & 40L) != 0) {
            if (showRationale != null) {
                // read showRationale.get()
                showRationaleGet = showRationale.get();
            }
            if ((dirtyFlags & 8L) != 0) {
                // read !showRationale.get()
                notShowRationale = !showRationaleGet;
            }
        }

        // With permission, both values are forced true, so the list and permission layout are GONE
        // and the progress bar is VISIBLE. Without permission and with showRationale true, the
        // list is GONE and the layout VISIBLE; with showRationale false it is the other way round.
        // In both cases without permission, the progress bar is GONE.
        if ((dirtyFlags & 7L) != 0) {
            if (hasPermissionGet) {
                notShowRationale = true;
            }
            if (hasPermissionGet) {
                showRationaleGet = true;
            }

            if ((dirtyFlags & 7L) != 0) {
                if (notShowRationale) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (showRationaleGet) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // read hasPermission.get() || showRationale.get() ? View.GONE : View.VISIBLE
            listVisibility = (showRationaleGet) ? View.GONE : View.VISIBLE;
            // read hasPermission.get() || !showRationale.get() ? View.GONE : View.VISIBLE
            permissionLayoutVisibility = (notShowRationale) ? View.GONE : View.VISIBLE;
        }

        // Each view is written only when its mask shows an input changed.
        if ((dirtyFlags & 5L) != 0) {
            // read hasPermission.get() ? View.VISIBLE : View.GONE
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.list.setVisibility(listVisibility);
            this.permissionsLayout.setVisibility(permissionLayoutVisibility);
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
            // Bit 4 is in both masks 5 and 7, so all three views are refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
