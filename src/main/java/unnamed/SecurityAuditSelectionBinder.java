/*
 * Binds the selection view holder's text TextView, found by the audit_section_text id, when
 * constructed, and nulls it on unbind. Clearing target makes any second unbind throw
 * IllegalStateException.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.security_audit.adapter.SecurityAuditElementsAdapter;

public class SecurityAuditSelectionBinder<T extends SecurityAuditElementsAdapter.ViewHolderSelection> implements Unbinder {
  protected T target;

  public SecurityAuditSelectionBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.audit_section_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
