/*
 * Gives typed access to a premium dialog's background image, title and text views; the dialog has
 * no bound variables. inflate creates the layout through DataBindingUtil with either the given or
 * the default component. bind wraps an already inflated view whose tag names this layout. The
 * single dirty bit 0x1 stands only for a full invalidation, and executeBindings just consumes it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

@SuppressWarnings("unchecked")
public class PremiumDialogBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 come from these ids. Slot 0 is the root, which mapBindings finds by its layout
    // tag.
    sViewsWithIds.put(R.id.dialog_bg, 1);
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.dialog_text, 3);
  }

  // views
  public final ImageView dialogBg;
  public final TextView text;
  public final TextView title;
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = 0xffffffffffffffffL;

  public PremiumDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.dialogBg = (android.widget.ImageView) bindings[1];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Only the root was found by tag, so it is the only view whose tag is cleared.
    this.rootLayout.setTag(null);
    this.text = (android.widget.TextView) bindings[3];
    this.title = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x1 is enough to make hasPendingBindings true until executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public static PremiumDialogBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static PremiumDialogBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building this binding class for the dialog_premium
    // layout.
    return (PremiumDialogBinding)DataBindingUtil.inflate(inflater, org.malwarebytes.antimalwarf.R.layout.dialog_premium, root, attachToRoot, bindingComponent);
  }
  public static PremiumDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view without this exact layout tag is rejected before any slot is cast.
    if (!"layout/dialog_premium_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PremiumDialogBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the bits is the whole pass, since there are no expressions to evaluate;
      // afterwards hasPendingBindings returns false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
