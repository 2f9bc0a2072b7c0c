/*
 * Binds a redeem dialog's views to one ObservableBoolean named enabled. When its value is true the
 * progress bar shows, the overlay hides and the key input is disabled; when it is false or absent,
 * the reverse holds. setEnabled registers the observable as field 0, so its changes set bit 0x1
 * through onChangeEnabled, while invalidateAll sets the full bit 0x2. executeBindings reads the
 * value under either bit and applies it, and inflate and bind create the binding from a new or an
 * existing view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText;

@SuppressWarnings("unchecked")
public class RedeemDialogBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 8 come from these ids; slots 0 to 3 are the views found by layout tag.
    sViewsWithIds.put(R.id.dialog_thread_bg, 4);
    sViewsWithIds.put(R.id.dialog_mb_icon, 5);
    sViewsWithIds.put(R.id.dialog_title, 6);
    sViewsWithIds.put(R.id.icon_frame, 7);
    sViewsWithIds.put(R.id.key_input_layout, 8);
  }

  // views
  public final ImageView overlay;
  public final ProgressBar progressBar;
  private final RelativeLayout rootLayout;
  public final TextInputLayout keyInputLayout;
  public final ImageView mbIcon;
  public final ImageView threadBg;
  public final FrameLayout iconFrame;
  public final KeystoneInputEditText keyInput;
  public final TextView title;

  // variables
  private ObservableBoolean enabled;

  // state
  private long dirtyFlags = 0xffffffffffffffffL;

  public RedeemDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 1 is the count of observed fields: only enabled, as field 0.
    super(bindingComponent, root, 1);
    // mapBindings returns nine slots for this layout, indexed by layout tag or by the id map
    // above.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.mbIcon = (android.widget.ImageView) bindings[5];
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.threadBg = (android.widget.ImageView) bindings[4];
    this.title = (android.widget.TextView) bindings[6];
    this.iconFrame = (android.widget.FrameLayout) bindings[7];
    this.keyInput = (org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText) bindings[3];
    this.keyInput.setTag(null);
    this.keyInputLayout = (android.support.design.widget.TextInputLayout) bindings[8];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlay = (android.widget.ImageView) bindings[1];
    this.overlay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask that executeBindings tests.
      dirtyFlags = 0x2L;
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

  public static RedeemDialogBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static RedeemDialogBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building this binding class for the dialog_redeem_layout
    // layout.
    return (RedeemDialogBinding)DataBindingUtil.inflate(inflater, org.malwarebytes.antimalwarf.R.layout.dialog_redeem_layout, root, attachToRoot, bindingComponent);
  }
  public static RedeemDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view without this exact layout tag is rejected before any slot is cast.
    if (!"layout/dialog_redeem_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RedeemDialogBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Id 33 routes to setEnabled; every other id returns false.
      case 33:
        setEnabled((android.databinding.ObservableBoolean) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
      default:
      return false;
    }
  }

  private boolean onChangeEnabled(android.databinding.ObservableBoolean Enabled, int fieldId) {
    // Only field id 0 marks bit 0x1 and triggers a rebind; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setEnabled(android.databinding.ObservableBoolean Enabled) {
    // Moves the field-0 observer to the new observable, so its later changes reach
    // onChangeEnabled.
    updateRegistration(0, Enabled);
    this.enabled = Enabled;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during the pass stay pending for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.databinding.ObservableBoolean Enabled = this.enabled;
    int enabledProgressBarVISIBLEProgressBarGONE = 0;
    boolean enabledX = false;
    int enabledOverlayVISIBLEOverlayGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null observable leaves the value false, which gives the progress bar GONE, the overlay
        // VISIBLE and the input enabled.
        if (Enabled != null) {
          // read enabled
          enabledX = Enabled.get();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(enabledX) {
                // These bits are recorded only in the local copy; the view writes below test just
                // 0x3.
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }


        // read enabled ? VISIBLE : GONE
        enabledProgressBarVISIBLEProgressBarGONE = ((enabledX) ? (View.VISIBLE) : (View.GONE));
        // read !enabled
        enabledX = !enabledX;
        // read !enabled ? VISIBLE : GONE
        enabledOverlayVISIBLEOverlayGONE = ((enabledX) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.progressBar.setVisibility(enabledProgressBarVISIBLEProgressBarGONE);
      // By now enabledX holds the negated value, so the input is enabled exactly when enabled is
      // false.
      this.keyInput.setEnabled(enabledX);
      this.overlay.setVisibility(enabledOverlayVISIBLEOverlayGONE);
    }
  }
}
