/*
 * Butter Knife style view binder for DashboardFragment. The constructor looks up each required
 * view by id through the Finder and writes it straight into the fragment's fields, and unbind sets
 * those same fields back to null. The Finder and the object passed with it decide where the ids
 * are searched, so the same code serves whatever root the caller supplies. Binding and unbinding
 * pair up once each: a second unbind throws, because target is cleared at the end of the first.
 */
package unnamed;

import android.support.annotation.CallSuper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;
import org.malwarebytes.antimalwarf.common.view.LockableScrollView;
import org.malwarebytes.antimalwarf.common.view.WeatherView;

public class DashboardFragmentBinding<T extends DashboardFragment>
implements Unbinder {
    protected T target;

    /**
     * Each findRequiredView call throws if the id is missing or, for the AsType variants, if the
     * view has the wrong class; the quoted field name is the description used in that error.
     */
    public DashboardFragmentBinding(T target, Finder finder, Object object) {
        this.target = target;
        target.scrollView = finder.findRequiredViewAsType(object, R.id.scroll_view, "field 'scrollView'", LockableScrollView.class);
        target.dashboardHeaderToScale = finder.findRequiredViewAsType(object, R.id.dashboard_header_container, "field 'dashboardHeaderToScale'", ViewGroup.class);
        target.controlPanel = finder.findRequiredViewAsType(object, R.id.dashboard_control_panel, "field 'controlPanel'", ViewGroup.class);
        target.issuesFragmentContainer = finder.findRequiredViewAsType(object, R.id.issues_fragment_container, "field 'issuesFragmentContainer'", ViewGroup.class);
        // shadow is taken as a plain View, so no class check applies to it.
        target.shadow = finder.findRequiredView(object, R.id.shadow, "field 'shadow'");
        target.lastScanDateText = finder.findRequiredViewAsType(object, R.id.last_scan_date, "field 'lastScanDateText'", TextView.class);
        target.dbVersionStatus = finder.findRequiredViewAsType(object, R.id.db_version_status, "field 'dbVersionStatus'", TextView.class);
        target.scanNowAction = finder.findRequiredViewAsType(object, R.id.scan_now_action, "field 'scanNowAction'", TextView.class);
        target.updateNowAction = finder.findRequiredViewAsType(object, R.id.update_now_action, "field 'updateNowAction'", TextView.class);
        target.rtpStatusSwitcher = finder.findRequiredViewAsType(object, R.id.rtp_status_switcher, "field 'rtpStatusSwitcher'", Switch.class);
        target.rtpIsOnText = finder.findRequiredViewAsType(object, R.id.rtp_is_on_text, "field 'rtpIsOnText'", TextView.class);
        target.rtpStatus = finder.findRequiredViewAsType(object, R.id.rtp_status, "field 'rtpStatus'", TextView.class);
        target.actionBtn = finder.findRequiredViewAsType(object, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.statusText = finder.findRequiredViewAsType(object, R.id.indicator_status_text, "field 'statusText'", TextView.class);
        target.scanPercentage = finder.findRequiredViewAsType(object, R.id.scan_percentage_text, "field 'scanPercentage'", TextView.class);
        target.weatherView = finder.findRequiredViewAsType(object, R.id.weather_view, "field 'weatherView'", WeatherView.class);
    }

    @CallSuper
    public void unbind() {
        DashboardFragment dashboardFragment = this.target;
        // target is the only sign of a live binding; null means unbind already ran.
        if (dashboardFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        dashboardFragment.scrollView = null;
        dashboardFragment.dashboardHeaderToScale = null;
        dashboardFragment.controlPanel = null;
        dashboardFragment.issuesFragmentContainer = null;
        dashboardFragment.shadow = null;
        dashboardFragment.lastScanDateText = null;
        dashboardFragment.dbVersionStatus = null;
        dashboardFragment.scanNowAction = null;
        dashboardFragment.updateNowAction = null;
        dashboardFragment.rtpStatusSwitcher = null;
        dashboardFragment.rtpIsOnText = null;
        dashboardFragment.rtpStatus = null;
        dashboardFragment.actionBtn = null;
        dashboardFragment.statusText = null;
        dashboardFragment.scanPercentage = null;
        dashboardFragment.weatherView = null;
        // Cleared last so the fragment is no longer referenced and a repeated call hits the check
        // above.
        this.target = null;
    }
}
