/*
 * Binds a subscription dialog's title and subtitle strings to two text views, and exposes the
 * header, guideline, image and radio views for direct use. setTitle and setSubtitle, called
 * directly or through setVariable with ids 54 and 53, store the value, set bit 0x1 or 0x2, notify
 * listeners and request a rebind. executeBindings then writes only the texts whose bit, or the
 * full bit 0x4 set by invalidateAll, is present. Plain strings are not observed, so updates arrive
 * only through the setters.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

@SuppressWarnings("unchecked")
public class SubscriptionSelectionDialogBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 12 come from these ids. Slot 0 is the root and slots 1 and 2 are the text views,
    // all found by layout tag.
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.bg_logo, 4);
    sViewsWithIds.put(R.id.guideline1, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.premium_icon, 7);
    sViewsWithIds.put(R.id.tv_premium_protection, 8);
    sViewsWithIds.put(R.id.tv_upgrade_now, 9);
    sViewsWithIds.put(R.id.radio_subs, 10);
    sViewsWithIds.put(R.id.radio_subs_month, 11);
    sViewsWithIds.put(R.id.radio_subs_year, 12);
  }

  // variables
  private String title;
  private String subtitle;

  // state
  private long dirtyFlags = 0xffffffffffffffffL;
  public final RadioButton monthlyRadio;
  public final RadioButton yearlyRadio;
  private final LinearLayout contentLayout;
  public final ConstraintLayout headerLayout;
  private final TextView subtitleView;
  public final RadioGroup subsRadioGroup;
  private final TextView titleView;
  public final Guideline guidelineTop;
  public final Guideline guidelineBottom;
  public final ImageView bgLogo;
  public final ImageView premiumIcon;
  public final TextView premiumProtectionText;
  public final TextView upgradeText;

  public SubscriptionSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns thirteen slots for this layout, indexed by layout tag or by the id map
    // above.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.bgLogo = (android.widget.ImageView) bindings[4];
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.guidelineTop = (Guideline) bindings[5];
    this.guidelineBottom = (Guideline) bindings[6];
    this.headerLayout = (ConstraintLayout) bindings[3];
    // Slot 11 comes from radio_subs_month and slot 12 from radio_subs_year; the radio group is
    // slot 10, from radio_subs.
    this.monthlyRadio = (RadioButton) bindings[11];
    this.premiumIcon = (android.widget.ImageView) bindings[7];
    this.premiumProtectionText = (android.widget.TextView) bindings[8];
    this.subtitleView = (android.widget.TextView) bindings[1];
    this.subtitleView.setTag(null);
    this.subsRadioGroup = (android.widget.RadioGroup) bindings[10];
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.upgradeText = (android.widget.TextView) bindings[9];
    this.yearlyRadio = (RadioButton) bindings[12];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks tested in executeBindings, so a full invalidation rewrites both
      // texts.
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

  public static SubscriptionSelectionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view without this exact layout tag is rejected before any slot is cast.
    if (!"layout/dialog_subscription_selection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SubscriptionSelectionDialogBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // 54 routes to setTitle and 53 to setSubtitle; every other id returns false. A value that is
      // not a String fails the cast.
      case 54 :
        setTitle((String) variable);
        return true;
      case 53 :
        setSubtitle((String) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  public void setTitle(String Title) {
    // The value is stored before the bit is set, so the rebind that the bit causes reads the new
    // string.
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copy and clear under the lock, so a setter called during this pass marks its bit for the
      // next pass.
      this.dirtyFlags = 0;
    }
    String Title = this.title;
    String Subtitle = this.subtitle;
    // 0x6 is the subtitle bit plus the full bit. After only setTitle the flags are 0x1: 0x1 & 0x6
    // = 0, so the subtitle is untouched, while 0x1 & 0x5 = 1, so the title is written.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, Title);
    }
  }
}
