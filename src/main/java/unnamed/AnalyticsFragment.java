/*
 * Sends a screen-view event named by each subclass's getAnalyticsPageName() every time the
 * fragment resumes, after the platform's own onResume has run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.analytics.Analytics;

public abstract class AnalyticsFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        Analytics.sendScreenView(getAnalyticsPageName());
    }

    protected abstract String getAnalyticsPageName();
}
