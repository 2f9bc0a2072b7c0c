/*
 * Binds a dialog layout's views to two string variables, price and title, through the data binding
 * base class. The constructor maps the layout's tagged and id-bearing views into fields, then
 * invalidateAll sets the full-rebind bit and schedules a rebind. executeBindings later takes and
 * clears the dirty bits under the lock and writes whichever strings those bits select into the two
 * text views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

@SuppressWarnings("unchecked")
public class NewSubscriptionSelectionDialogBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to a slot of the bindings array: slots 3 to 5 hold the radio group
    // and its two buttons, while slots 0 to 2 are filled from layout tags.
    sViewsWithIds.put(R.id.radio_subs, 3);
    sViewsWithIds.put(R.id.radio_subs_month, 4);
    sViewsWithIds.put(R.id.radio_subs_year, 5);
  }

  // views
  public final RadioButton radioSubs;
  public final RadioButton radioSubsYear;
  public final RadioGroup radioGroup;
  private final LinearLayout container;
  private final TextView titleView;
  private final TextView priceView;

  // variables
  private String price;
  private String title;

  // state
  private long dirtyFlags = 0xffffffffffffffffL;

  public NewSubscriptionSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings walks the root's view tree and returns six slots, indexed by layout tag or by
    // the id map above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.priceView = (android.widget.TextView) bindings[2];
    this.priceView.setTag(null);
    this.radioGroup = (android.widget.RadioGroup) bindings[3];
    this.radioSubs = (android.widget.RadioButton) bindings[4];
    this.radioSubsYear = (android.widget.RadioButton) bindings[5];
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    // Associates this binding with the root view, so the binding can later be looked up from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is part of both masks tested in executeBindings (0x6 and 0x5), so a full invalidation
      // rewrites both texts.
      dirtyFlags = 0x4L;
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

  public static NewSubscriptionSelectionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view, including an untagged one, fails here
    // instead of being cast into wrong slots.
    if (!"layout/dialog_new_subscription_selection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NewSubscriptionSelectionDialogBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field id reports no change.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by a setter during this pass stay
      // pending for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String Price = this.price;
    String Title = this.title;
    // 0x6 is the title bit 0x2 plus the full bit 0x4. Right after construction the flags are 0x4,
    // and 0x4 & 0x6 = 0x4, so the title is written.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, Title);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.priceView, Price);
    }
  }
}
