/*
 * Binds the header view holder's title TextView, found by the security_audit_header id in the
 * source, and releases it on unbind. Because unbind clears target, a second unbind throws
 * IllegalStateException.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.security_audit.adapter.SecurityAuditElementsAdapter;

public class SecurityAuditHeaderBinder<T extends SecurityAuditElementsAdapter.ViewHolderHeader> implements Unbinder {
  protected T target;

  public SecurityAuditHeaderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.security_audit_header, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
