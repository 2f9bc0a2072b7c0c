/*
 * Offers monthly and yearly subscription purchases through a dialog-style view model, shown above
 * a list of premium features. The view model's three actions map as follows: confirm starts a
 * monthly purchase, cancel a yearly purchase, and dismiss opens a get-code page. With no SKU held,
 * a fresh purchase flow starts; otherwise an upgrade flow starts from the held SKU. All four
 * callback classes feed handlePurchaseResult, which records analytics, saves the purchase, updates
 * premium state and notifies an optional presenter.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

public class GetAndroidPremiumFragment extends BindingFragment<GetAndroidPremiumFragmentBinding> implements PremiumPageListener, TrialDialogViewModel.Actions, BillingHelper.SetupListener {

	/**
	 * Held weakly so this fragment never keeps the presenter alive; it stays null until
	 * setPresenter is called, and in that case a completed purchase notifies no one.
	 */
	private WeakReference<PurchaseCompleteListener> presenterRef;


	/**
	 * Enabled only once billing setup reports a bound service; its title and message hold the
	 * monthly and yearly prices read in onViewCreated.
	 */
	private final TrialDialogViewModel purchaseOptions = new TrialDialogViewModel();
	private final FeatureListAdapter featureAdapter = new FeatureListAdapter();


	/**
	 * Arguments are attached only when startWithPurchase is true, so with false getArguments()
	 * returns null rather than a bundle holding false.
	 */
	public static GetAndroidPremiumFragment newInstance(boolean startWithPurchase) {
		GetAndroidPremiumFragment fragment = new GetAndroidPremiumFragment();
		if (startWithPurchase) {
			Bundle args = new Bundle();
			args.putBoolean("extra_start_with_billing", true);
			fragment.setArguments(args);
		}
		return fragment;
	}

	/**
	 * Entry point for the four purchase and upgrade callback classes; it is package-private, so
	 * only code in this package reaches the private handler through it.
	 */
	final void onPurchaseResult(BillingResult result, Purchase purchase) {
		handlePurchaseResult(result, purchase);
	}

	private void handlePurchaseResult(BillingResult result, Purchase purchase) {
		// A success with a null purchase is treated as a failure. Example: a successful result
		// whose product maps to YEARLY tracks success and a YEARLY event, then saves the purchase
		// and enables features; a product that maps to neither SKU gets all of that except the
		// per-SKU event.
		if (result.isSuccess() && purchase != null) {
			Analytics.trackPremiumSuccess(Analytics.PremiumActions.IN_APP_PURCHASE, 0);
			if (BillingHelper.SkuType.fromValue(purchase.getProductId()) == BillingHelper.SkuType.MONTHLY) {
				Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.MONTHLY);
			} else if (BillingHelper.SkuType.fromValue(purchase.getProductId()) == BillingHelper.SkuType.YEARLY) {
				Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.YEARLY);
			}
			BillingHelper.getInstance().savePurchase(purchase);
			SupportHelper.getInstance().setInAppOrder(purchase.getOrderId());
			// Order matters: the purchase and order id are saved and any trial is cancelled first,
			// so enabling features runs last on the updated state.
			PremiumManager.getInstance().checkAndCancelTrialIfNeeded();
			PremiumManager.getInstance().enableFeaturesByStatus();
			Analytics.trackPremiumStatus(BillingHelper.getInstance().isSubscribedNow() ? Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION_RENEWABLE
					: Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION);
			if (presenterRef != null && presenterRef.get() != null) {
				presenterRef.get().onPurchaseComplete();
			}
		} else {
			Analytics.trackPremiumFailure(Analytics.PremiumActions.IN_APP_PURCHASE);
		}
		// Logged for every outcome, with BillingHelper as the tag class.
		AppLogger.logDebug(BillingHelper.class, "launchSubscriptionPurchaseFlow", "result: " + result.getResponseCode());
	}

	@Override
	public void onBillingError(int error, Throwable err) {
	}

	public void setPresenter(PurchaseCompleteListener presenter) {
		this.presenterRef = new WeakReference<>(presenter);
	}

	@Override
	public void onPurchaseHistoryRestored(boolean converted) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_get_android_premium;
	}

	@Override
	protected String getAnalyticsPageName() {
		return getString(R.string.analytics_fragment_page_get_android_premium);
	}

	@Override
	public void onCancel() {
		// Cancel buys yearly: with no held SKU a new yearly purchase starts, otherwise the upgrade
		// flow replaces the single held SKU with YEARLY.
		BillingHelper.SkuType currentSku = BillingHelper.getInstance().getCurrentSkuType();
		if (currentSku == BillingHelper.SkuType.NONE){
			BillingHelper.getInstance().launchPurchaseFlow(getActivity(), BillingHelper.SkuType.YEARLY, new YearlyPurchaseCallback(this));
		} else {
			BillingHelper.getInstance().launchMonthlyToYearlyUpgradeFlow(getActivity(), Collections.singletonList(currentSku),
					BillingHelper.SkuType.YEARLY, new YearlyUpgradeCallback(this));
		}
	}

	@Override
	public void onConfirm() {
		// Confirm buys monthly by the same rule; when a SKU is already held it also goes through
		// launchMonthlyToYearlyUpgradeFlow, with MONTHLY as the target.
		BillingHelper.SkuType currentSku = BillingHelper.getInstance().getCurrentSkuType();
		if (currentSku == BillingHelper.SkuType.NONE){
			BillingHelper.getInstance().launchPurchaseFlow(getActivity(), BillingHelper.SkuType.MONTHLY, new MonthlyPurchaseCallback(this));
		} else {
			BillingHelper.getInstance().launchMonthlyToYearlyUpgradeFlow(getActivity(), Collections.singletonList(currentSku),
					BillingHelper.SkuType.MONTHLY, new MonthlyUpgradeCallback(this));
		}
	}

	@Override
	public void onDismiss() {
		// Opens the get-code URL from string resources in whichever app handles ACTION_VIEW;
		// startActivity throws ActivityNotFoundException if no app does.
		AppLogger.logDebug(this, "onGetCodeButtonClicked", "called");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_get_code_url)));
		startActivity(intent);
	}

	@Override
	public void onBillingInitialized() {
		// Enables the purchase options only if the service is bound at setup time; a billing error
		// leaves them as they were, because onBillingError does nothing.
		purchaseOptions.setEnabled(BillingHelper.getInstance().isServiceBound());
	}

	@Override public void onStart() {
		super.onStart();
		// Connects with this fragment as setup listener on each start; onStop unbinds, so the
		// service is bound only while the fragment is started.
		BillingHelper.getInstance().connectToBillingService(this);
	}

	@Override public void onStop() {
		super.onStop();
		BillingHelper.getInstance().unbindPlayService();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getBinding().featuresList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		getBinding().featuresList.setAdapter(featureAdapter);
		// The bottom spacing here is 10 dp, against 20 or 100 in AndroidFeaturesFragment.
		getBinding().featuresList.addItemDecoration(new FeatureListAdapter.SpacingItemDecoration(getActivity(), 20, 10));

		final PremiumActivity activity = (PremiumActivity) getActivity();
		activity.setSupportActionBar(getBinding().toolbar);
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		TypedArray features = getResources().obtainTypedArray(R.array.new_features_list);
		int[] ids = new int[features.length()];
		for (int i = 0; i < features.length(); i++){
			ids[i] = features.getResourceId(i, 0);
		}
		features.recycle();
		featureAdapter.setFeatureIds(ids);

		// Prices are read once when the view is created and are not refreshed when billing
		// initializes later.
		purchaseOptions.setTitle(BillingHelper.getInstance().getMonthlyPrice());
		purchaseOptions.setMessage(BillingHelper.getInstance().getYearlyPrice());
		purchaseOptions.setListener(this);

		// Bound last, so the view gets a model whose prices and listener are already set.
		getBinding().setViewModel(purchaseOptions);
	}
}
