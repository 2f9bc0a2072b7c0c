/*
 * Click handler for the buy-yearly button that forwards the view to
 * PremiumActiveFragment.onBuyClicked, which starts the monthly-to-yearly upgrade flow.
 */
package unnamed;

import android.view.View;

final class PremiumActiveClickListener implements View.OnClickListener {

    private final PremiumActiveFragment fragment;

    PremiumActiveClickListener(PremiumActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg) {
        fragment.onBuyClicked(arg);
    }
}
