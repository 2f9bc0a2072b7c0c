/*
 * Supplies the premium-expiry banner text to the base banner fragment: a title chosen by the days
 * remaining, and one fixed description.
 */
package unnamed;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.premium.fragment.BaseBannerFragment;

public class PremiumBannerFragment extends BaseBannerFragment {

    @Override
    protected String getTitle(int days) {
        String title;

        // 0 days gives the ends-today title and 1 the ends-tomorrow title; any other value, such
        // as 5, is passed to String.format with the ends-soon template.
        switch (days) {
            case 0:
                title = HydraApp.getStringRes(R.string.notification_premium_will_end_today_title);
                break;
            case 1:
                title = HydraApp.getStringRes(R.string.notification_premium_will_end_tomorrow_title);
                break;
            default:
                title = String.format(HydraApp.getStringRes(R.string.notification_premium_will_end_soon_title), days);
                break;
        }

        return title;
    }

    @Override
    protected String getDescription(int days) {
        return HydraApp.getStringRes(R.string.notification_premium_will_end_soon_content);
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_premium_banner);
    }
}
