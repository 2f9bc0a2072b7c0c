/*
 * Supplies BaseBannerFragment with the title, description and analytics page name for a trial near
 * its end, choosing the text from the remaining day count.
 */
package unnamed;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.premium.fragment.BaseBannerFragment;

/**
 * Fragment which displays the banner for a trial that is about to end.
 */

public class TrialEndingBannerFragment extends BaseBannerFragment
{
    @Override
    protected String getTitle(int daysLeft)
    {
        switch (daysLeft)
        {
            case 0:
                return HydraApp.getStringRes(R.string.notification_trial_will_end_today_title);
            case 1:
                return HydraApp.getStringRes(R.string.notification_trial_will_end_tomorrow_title);
            default:
                // Any other count, negatives included, is formatted into the string. For example,
                // daysLeft 5 fills the placeholder with 5.
                return String.format(HydraApp.getStringRes(R.string.notification_trial_will_end_soon_title), daysLeft);
        }
    }

    @Override
    protected String getDescription(int daysLeft)
    {
        switch (daysLeft)
        {
            case 0:
                return HydraApp.getStringRes(R.string.banner_trial_will_end_today_content);
            case 1:
                return HydraApp.getStringRes(R.string.banner_trial_will_end_tomorrow_content);
            default:
                // The default description carries no day count.
                return HydraApp.getStringRes(R.string.banner_trial_will_end_soon_content);
        }
    }

    @Override
    protected String getAnalyticsPageName()
    {
        // Uses the fragment's own getString, so it only works while the fragment is attached; the
        // texts above go through HydraApp instead.
        return getString(R.string.analytics_fragment_page_trial_banner);
    }
}
