/*
 * Shows the bundle price on a package selection page, with an action that opens the get-code page.
 * loadBundlePrice uses a cached price from Prefs when it is under a week old, and otherwise
 * fetches prices through ApiRequests. ListCallback and ThrowableCallback receive this fragment,
 * and onPriceLoaded and onPriceError both end in updateBundlePrice. Fetch subscriptions are kept
 * in a CompositeSubscription that is cleared when the view is destroyed.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SelectPremiumPackageFragment extends BindingFragment<HomePremiumBinding> implements PremiumPageListener {

    private ProfileFieldViewModel bundlePriceViewModel = new ProfileFieldViewModel();
    /**
     * Cleared rather than unsubscribed in onDestroyView, so in RxJava 1 it stays usable for a
     * fetch started by a later view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * A null price shows the not-available text and clears the message; otherwise the title is the
     * display price and the message comes from formatPrice for the price's currency ISO code.
     */
    private void updateBundlePrice(ProductPrice price) {
        if (bundlePriceViewModel != null) {
            if (price == null) {
                bundlePriceViewModel.setTitle(HydraApp.getStringRes(R.string.not_available));
                bundlePriceViewModel.setMessage((String) null);
            } else {
                bundlePriceViewModel.setTitle(price.getDisplayPrice());
                bundlePriceViewModel.setMessage(formatPrice(price.currency.isoCode));
            }
        }
    }

    public static SelectPremiumPackageFragment newInstance() {
        return new SelectPremiumPackageFragment();
    }

    private void loadBundlePrice() {
        final long lastUpdate = Prefs.getLongByRes(R.string.pref_key_last_bundle_price_update);
        ProductPrice price;
        try {
            price = Prefs.readJson(getString(R.string.pref_key_last_bundle_price_value), ProductPrice.class);
        } catch (Exception e) {
            price = null;
        }
        final boolean isDevMode = DevModeHelper.isDevModeAndHelpUsEnabled();
        // A cache hit needs all three conditions: a stamp newer than now minus one week, a stored
        // price that can be read, and dev mode off. Example: a price stored eight days ago fails
        // the first condition, so prices are fetched again.
        if (lastUpdate > AppLogger.now() - DateUtils.WEEK_MILLIS && price != null && !isDevMode) {
            AppLogger.logInfoDebug(PremiumPackageFragment.class, "Price (" + price + ") is already fetched");
            updateBundlePrice(price);
        } else {
            // The work runs on the io scheduler, and results arrive on the computation scheduler,
            // not on the main thread.
            Subscription subscription = ApiRequests.fetchPrices()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(new ListCallback(this), new ThrowableCallback(this));
            subscriptions.add(subscription);
        }
    }

    public String formatPrice(String currencyCode) {
        return CurrencyPrices.getPriceForCurrency(this, currencyCode);
    }

    final void onPriceError(final Throwable err) {
        AppLogger.logInfo(PremiumPackageFragment.class, "error: " + err.getMessage());
        updateBundlePrice(null);
    }

    final void onPriceLoaded(final List prices) {
        // Only the first element is used; an empty list throws IndexOutOfBoundsException here
        // before any check runs.
        final ProductPrice price = (ProductPrice) prices.get(0);
        // A null or blank display price counts as no price and is not cached.
        if (price == null || StringUtils.isBlank((CharSequence) price.getDisplayPrice())) {
            updateBundlePrice(null);
        } else {
            AppLogger.logInfoDebug(PremiumPackageFragment.class, "Price is: " + price.getDisplayPrice());
            updateBundlePrice(price);

            // The stamp and the value are written together only after a good price, so
            // loadBundlePrice can serve that price for the next week.
            Prefs.putValue(R.string.pref_key_last_bundle_price_update, Long.valueOf(AppLogger.now()));
            Prefs.putJson(getString(R.string.pref_key_last_bundle_price_value), price);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_home_premium;
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_select_premium_package);
    }

    final void openGetCode(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_get_code_url)));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending fetches, so no callback reaches this fragment after its view is gone.
        subscriptions.clear();
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final PremiumActivity activity = (PremiumActivity) getActivity();
		activity.setSupportActionBar(getBinding().toolbar);
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		getBinding().setBundle(bundlePriceViewModel);
        // The model is bound first, then its listener is set, and loading starts last, so a cached
        // price lands on a model that is already bound.
        bundlePriceViewModel.setListener(new GetCodeActionCallback(this));

        loadBundlePrice();
	}
}
