/*
 * View binder for an IssueViewHolder. The constructor finds five required views by id through the
 * Finder and assigns them to the holder's fields, and unbind nulls the same fields and drops the
 * holder. A missing view makes construction throw, and unbinding twice throws because target is
 * null after the first call.
 */
package unnamed;

import android.support.annotation.CallSuper;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;

public class IssueViewHolderBinding<T extends IssuesAdapter.IssueViewHolder>
implements Unbinder {
    protected T target;

    public IssueViewHolderBinding(T target, Finder finder, Object object) {
        this.target = target;
        // threatType is bound as a plain View, without a class check.
        target.threatType = finder.findRequiredView(object, R.id.threat_type, "field 'threatType'");
        target.title = finder.findRequiredViewAsType(object, R.id.issue_title, "field 'title'", TextView.class);
        target.desc = finder.findRequiredViewAsType(object, R.id.desc, "field 'desc'", TextView.class);
        target.check = finder.findRequiredViewAsType(object, R.id.check_box, "field 'check'", CheckBox.class);
        target.actionBtn = finder.findRequiredViewAsType(object, R.id.action_btn, "field 'actionBtn'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        IssuesAdapter.IssueViewHolder issueViewHolder = this.target;
        if (issueViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        issueViewHolder.threatType = null;
        issueViewHolder.title = null;
        issueViewHolder.desc = null;
        issueViewHolder.check = null;
        issueViewHolder.actionBtn = null;
        // Clearing target releases the holder and arms the check above.
        this.target = null;
    }
}
