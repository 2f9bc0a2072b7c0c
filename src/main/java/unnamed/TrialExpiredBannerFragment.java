/*
 * Supplies BaseBannerFragment with fixed text for an expired trial. daysLeft is ignored, and the
 * title, description and page name all come from HydraApp.getStringRes.
 */
package unnamed;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.premium.fragment.BaseBannerFragment;

/**
 * Fragment which displays the trial expired banner.
 */

public class TrialExpiredBannerFragment extends BaseBannerFragment
{
    @Override
    protected String getTitle(int daysLeft)
    {
        return HydraApp.getStringRes(R.string.banner_trial_expired_title);
    }

    @Override
    protected String getDescription(int daysLeft)
    {
        return HydraApp.getStringRes(R.string.banner_trial_expired_content);
    }

    @Override
    protected String getAnalyticsPageName()
    {
        return HydraApp.getStringRes(R.string.analytics_fragment_page_trial_expired_banner);
    }
}
