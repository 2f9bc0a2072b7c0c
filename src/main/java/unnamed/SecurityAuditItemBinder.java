/*
 * Binds the security audit item view holder's icon, text, action text and action icon views from
 * the given source at construction, and nulls them on unbind. A repeated unbind throws
 * IllegalStateException because target is already cleared.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.security.security_audit.adapter.SecurityAuditElementsAdapter;

public class SecurityAuditItemBinder<T extends SecurityAuditElementsAdapter.ViewHolderItem> implements Unbinder {
  protected T target;

  public SecurityAuditItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The icon and text ids come from the calligraphy library's R class and the action ids from
    // the app's own R. findRequiredViewAsType throws when a required view is absent.
    target.icon = finder.findRequiredViewAsType(source, uk.co.chrisjenx.calligraphy.R.id.icon, "field 'icon'", ImageView.class);
    target.text = finder.findRequiredViewAsType(source, uk.co.chrisjenx.calligraphy.R.id.text, "field 'text'", TextView.class);
    target.actionText = finder.findRequiredViewAsType(source, org.malwarebytes.antimalwarf.R.id.action_text, "field 'actionText'", TextView.class);
    target.actionIcon = finder.findRequiredViewAsType(source, org.malwarebytes.antimalwarf.R.id.action_icon, "field 'actionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.text = null;
    target.actionText = null;
    target.actionIcon = null;

    this.target = null;
  }
}
