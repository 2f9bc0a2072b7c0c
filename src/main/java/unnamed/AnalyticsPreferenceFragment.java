/*
 * Base for preference screens that send a screen view to Analytics on every resume, using the page
 * name each subclass returns from getAnalyticsPageName. It also gives subclasses the host activity
 * as a BaseActivity and, when the host is a BaseToolbarActivity, its toolbar; otherwise getToolbar
 * returns null, so callers check it first.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import org.malwarebytes.antimalwarf.common.activity.base.BaseActivity;
import org.malwarebytes.antimalwarf.common.activity.base.BaseToolbarActivity;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;

public abstract class AnalyticsPreferenceFragment extends BasePreferenceFragment
{
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        AppLogger.logInfoDebug(this, "onCreatePreferences");
    }

    protected abstract String getAnalyticsPageName();

    public BaseActivity getBaseActivity(){
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity)getActivity();
    }

    public Toolbar getToolbar()
    {
        Toolbar toolbar = null;
        FragmentActivity act = getActivity();
        if(act instanceof BaseToolbarActivity)
        {
            toolbar = ((BaseToolbarActivity) act).getToolbar();
        }
        return toolbar;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Analytics.sendScreenView(getAnalyticsPageName());
    }
}
