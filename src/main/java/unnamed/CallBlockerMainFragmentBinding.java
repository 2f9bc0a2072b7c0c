/*
 * Binds the fragment's status, my-numbers and db-numbers views from a source view through a
 * Finder, and clears them again on unbind.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

public class CallBlockerMainFragmentBinding<T extends CallBlockerMainFragment> implements Unbinder {
  protected T target;

  /**
   * The views are assigned straight into the target's fields. findRequiredView fails when an id is
   * missing from the source, so a layout without one of these ids breaks construction.
   */
  public CallBlockerMainFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.myNumbers = finder.findRequiredView(source, R.id.my_numbers, "field 'myNumbers'");
    target.myNumbersSummary = finder.findRequiredViewAsType(source, R.id.my_numbers_summary, "field 'myNumbersSummary'", TextView.class);
    target.dbNumbers = finder.findRequiredView(source, R.id.db_numbers, "field 'dbNumbers'");
    target.dbNumbersSummary = finder.findRequiredViewAsType(source, R.id.db_numbers_summary, "field 'dbNumbersSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the fields releases the views. A second unbind finds target null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status = null;
    target.myNumbers = null;
    target.myNumbersSummary = null;
    target.dbNumbers = null;
    target.dbNumbersSummary = null;

    this.target = null;
  }
}
