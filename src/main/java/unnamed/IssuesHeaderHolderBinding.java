/*
 * View binder for the issues list header holder. The constructor resolves seven required views by
 * id through the Finder and writes them into the holder, and unbind sets them back to null.
 * Construction throws if any view is absent or of the wrong class, so the header layout must
 * contain every id listed here. Each instance binds and unbinds once, and a second unbind throws.
 */
package unnamed;

import android.support.annotation.CallSuper;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public class IssuesHeaderHolderBinding<T extends IssuesAdapter.IssuesHeaderHolder>
implements Unbinder {
    protected T target;

    public IssuesHeaderHolderBinding(T target, Finder finder, Object object) {
        this.target = target;
        target.criticalIssuesNumber = finder.findRequiredViewAsType(object, R.id.critical_issues_number, "field 'criticalIssuesNumber'", TextView.class);
        target.criticalIssuesText = finder.findRequiredViewAsType(object, R.id.critical_issues_text, "field 'criticalIssuesText'", TextView.class);
        target.nonCriticalIssuesNumber = finder.findRequiredViewAsType(object, R.id.non_critical_issues_number, "field 'nonCriticalIssuesNumber'", TextView.class);
        target.nonCriticalIssuesText = finder.findRequiredViewAsType(object, R.id.non_critical_issues_text, "field 'nonCriticalIssuesText'", TextView.class);
        // ignoreAll must be a CheckBox; its label is a separate TextView, ignoreAllText.
        target.ignoreAll = finder.findRequiredViewAsType(object, R.id.ignore_all_non_critical_issues_checkbox, "field 'ignoreAll'", CheckBox.class);
        target.ignoreAllText = finder.findRequiredViewAsType(object, R.id.ignore_all_non_critical_issues_text, "field 'ignoreAllText'", TextView.class);
        target.issuesListDesc = finder.findRequiredViewAsType(object, R.id.issues_list_description, "field 'issuesListDesc'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        IssuesAdapter.IssuesHeaderHolder issuesHeaderHolder = this.target;
        // A null target means this binding was already unbound.
        if (issuesHeaderHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        issuesHeaderHolder.criticalIssuesNumber = null;
        issuesHeaderHolder.criticalIssuesText = null;
        issuesHeaderHolder.nonCriticalIssuesNumber = null;
        issuesHeaderHolder.nonCriticalIssuesText = null;
        issuesHeaderHolder.ignoreAll = null;
        issuesHeaderHolder.ignoreAllText = null;
        issuesHeaderHolder.issuesListDesc = null;
        // Dropping the holder reference lets it be collected and makes any later unbind hit the
        // check above.
        this.target = null;
    }
}
