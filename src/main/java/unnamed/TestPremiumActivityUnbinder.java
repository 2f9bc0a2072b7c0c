/*
 * Binds nine TextView fields of a TestPremiumActivity to views found by id in source when it is
 * constructed, and clears them again in unbind. Each lookup goes through
 * Finder.findRequiredViewAsType, and the description string names the field in the error raised
 * when a view is missing. unbind may run only once: it nulls every bound field and then the
 * target.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.profile.TestPremiumActivity;

public class TestPremiumActivityUnbinder<T extends TestPremiumActivity> implements Unbinder {
    protected T target;

    public TestPremiumActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.showInstallation = finder.findRequiredViewAsType(source, R.id.installation, "field 'showInstallation'", TextView.class);
        target.showEntitlement = finder.findRequiredViewAsType(source, R.id.entitlement, "field 'showEntitlement'", TextView.class);
        target.statusCheck = finder.findRequiredViewAsType(source, R.id.status_check, "field 'statusCheck'", TextView.class);
        target.statusPremium = finder.findRequiredViewAsType(source, R.id.status_premium, "field 'statusPremium'", TextView.class);
        target.statusPro = finder.findRequiredViewAsType(source, R.id.status_pro, "field 'statusPro'", TextView.class);
        target.statusTrial = finder.findRequiredViewAsType(source, R.id.status_trial, "field 'statusTrial'", TextView.class);
        target.actionRedeem = finder.findRequiredViewAsType(source, R.id.redeem, "field 'actionRedeem'", TextView.class);
        target.actionUnredeem = finder.findRequiredViewAsType(source, R.id.unredeem, "field 'actionUnredeem'", TextView.class);
        target.eventList = finder.findRequiredViewAsType(source, R.id.events, "field 'eventList'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound-or-cleared flag; null means unbind already ran, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.showInstallation = null;
        target.showEntitlement = null;
        target.statusCheck = null;
        target.statusPremium = null;
        target.statusPro = null;
        target.statusTrial = null;
        target.actionRedeem = null;
        target.actionUnredeem = null;
        target.eventList = null;

        // Dropping this reference also stops the unbinder from keeping the activity alive.
        this.target = null;
    }
}
