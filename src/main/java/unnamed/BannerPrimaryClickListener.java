/*
 * Routes a click on the banner's primary view to onUpgradeClicked of the fragment given at
 * construction, passing the clicked view unchanged.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.premium.fragment.BaseBannerFragment;

public final class BannerPrimaryClickListener implements View.OnClickListener {

    private final BaseBannerFragment fragment;

    public BannerPrimaryClickListener(BaseBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUpgradeClicked(v);
    }
}
