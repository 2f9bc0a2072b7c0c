/*
 * Holds the views of dialog_layout and copies the title, message and header image from a
 * ScanDialogState into them. setAlert, directly or through setVariable, stores the state and sets
 * a dirty bit. The data binding framework then calls executeBindings, which takes and clears the
 * flags under the lock and writes the views. Instances come from inflate or bind, and the
 * constructor marks everything dirty so the first pass fills all three views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

/**
 * Binds dialog_layout, the dialog with a header picture, a centred secondary icon, a title and a
 * message, all filled from a ScanDialogState. Dirty bits: 0x1 is the alert, 0x2 a full rebind.
 */
public class DialogLayoutBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The secondary icon has an id but no binding expression, so it is found through this map
        // and lands at index 4.
        sViewsWithIds.put(R.id.secondary_icon, 4);
    }

    // views
    public final ImageView actionIcon;
    public final TextView messageText;
    public final ImageView secondaryIcon;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    // variables
    private ScanDialogState alert;

    /**
     * Starts with every bit set, so a binding is already pending before the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public DialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's five views into one array: indices 0 to 3 are found by binding
        // tags and index 4 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (ImageView) bindings[1];
        this.actionIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.secondaryIcon = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because executeBindings tests both bits
            // together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 72 is the id that setAlert also reports through notifyPropertyChanged. Any other id
            // is refused with false.
            case 72:
                setAlert((ScanDialogState) variable);
                return true;
        }
        return false;
    }

    public void setAlert(ScanDialogState alert) {
        this.alert = alert;
        synchronized (this) {
            // The bit is set under the lock so that an executeBindings running at the same time
            // cannot lose it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public ScanDialogState getAlert() {
        return alert;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setAlert that arrives
            // during the writes sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanDialogState alert = this.alert;
        CharSequence title = null;
        CharSequence content = null;
        int bgResId = 0;

        // Mask 0x3 covers both bits. For example, the flags 0x2 left after construction give 0x2 &
        // 0x3 = 2, so all three views are written even while the alert is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null alert leaves both texts empty and the header without a picture.
            if (alert != null) {
                title = alert.getDialogTitle();
                content = alert.getContentText();
                bgResId = alert.getDialogBgResId();
            }
            // When bgResId stays 0, setImageResource clears the header image.
            this.actionIcon.setImageResource(bgResId);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, content);
        }
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogLayoutBinding>inflate(inflater, R.layout.dialog_layout, root, attachToRoot,
                bindingComponent);
    }

    public static DialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from dialog_layout; any other view is rejected with an
        // exception.
        if (!"layout/dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLayoutBinding(bindingComponent, view);
    }
}
