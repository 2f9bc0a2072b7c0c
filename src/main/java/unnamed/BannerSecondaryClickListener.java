/*
 * Routes a click on the banner's secondary view to onDismissClicked of the fragment given at
 * construction, passing the clicked view along unchanged.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.premium.fragment.BaseBannerFragment;

public final class BannerSecondaryClickListener implements View.OnClickListener {

    private final BaseBannerFragment fragment;

    public BannerSecondaryClickListener(BaseBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onDismissClicked(v);
    }
}
