/*
 * Shows the active subscription screen. When the view is created, the fragment fills the binding
 * with an activation date, an end date and an upgrade-offer flag, taken from the billing helper or
 * PremiumManager, and wires the buy button. Billing connects in onStart and unbinds in onStop,
 * with this fragment as the setup listener. A buy tap launches the monthly-to-yearly upgrade. Its
 * result comes back through BillingPurchaseListener to onPurchaseResult, which saves the purchase,
 * enables features and recomputes the dates.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import java.util.Calendar;
import java.util.Collections;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

public class PremiumActiveFragment extends BindingFragment<PremiumActiveBinding> implements Refreshable, BillingHelper.SetupListener {

    /**
     * Takes the dates from the first case that applies: an in-app purchase, then a non-perpetual
     * premium, then a perpetual premium, else none; an end left at 0 is still formatted as a date,
     * and only a negative end shows as unlimited.
     */
    private void updatePremiumStatus() {
        String startDate;
        String endDate;
        // Set to true only in the in-app purchase case, so the upgrade offer appears only for
        // store subscriptions.
        boolean adVisible = false;
        long nextSubscriptionDate = 0;

        Calendar calendar = Calendar.getInstance();

        // Subscription purchased through in-app billing.
        if (BillingHelper.getInstance().hasActivePurchase() && BillingHelper.getInstance().getPurchase() != null) {
            // The end is the purchase time plus one calendar month or year; Calendar.add clamps
            // the day, so day 31 moves to the last day of a shorter month.
            long activationDate = BillingHelper.getInstance().getPurchase().getPurchaseTime();
            startDate = DateUtils.formatDate(activationDate);
            calendar.setTimeInMillis(activationDate);
            // Any SKU type other than these two leaves the calendar at the purchase time, so the
            // end date equals the start date.
            switch (BillingHelper.getInstance().getCurrentSkuType()) {
                case MONTHLY:
                    calendar.add(Calendar.MONTH, 1);
                    break;
                case YEARLY:
                    calendar.add(Calendar.YEAR, 1);
                    break;
            }
            nextSubscriptionDate = calendar.getTimeInMillis();

            adVisible = true;
        }

        // Premium that is not perpetual.
        else if (PremiumManager.getInstance().isPremium() && !PremiumManager.getInstance().isPerpetual()) {
            // Expiry date known from the installation
            if (PremiumManager.getInstance().getInstallation() != null
                && PremiumManager.getInstance().getInstallation().getLicense() != null) {
                // The license expiry is an ISO timestamp parsed to milliseconds; the start date is
                // still formatted from 0 because no activation time is read in this case.
                nextSubscriptionDate =
                    DateUtils.parseIsoTimestamp(PremiumManager.getInstance().getInstallation().getLicense().getExpirationDate());
                startDate = DateUtils.formatDate(0);
            }
            // No expiry date available
            else {
                // Without an installation license the end stays 0, so it is formatted like any
                // date rather than shown as unlimited.
                startDate = DateUtils.formatDate(0);
            }
        }

        // Perpetual premium
        else if (PremiumManager.getInstance().isPremium() && PremiumManager.getInstance().isPerpetual()) {
            startDate = DateUtils.formatDate(0);
            // -1 marks an unlimited license; the end-date step below turns any negative value into
            // the infinity sign.
            nextSubscriptionDate = -1;
        } else {
            startDate = DateUtils.formatDate(0);
        }

        // Negative values become the infinity character; 0 and positive values go through
        // DateUtils.formatDate.
        endDate = nextSubscriptionDate < 0 ? "\u221e" : DateUtils.formatDate(nextSubscriptionDate);

        getBinding().setActivatedDate(startDate);
        getBinding().setEndDate(endDate);
        getBinding().setAdVisible(adVisible);

        // A new listener is set on each recompute, replacing the previous one on the same button.
        getBinding().buyYearlyButton.setOnClickListener(new PremiumActiveClickListener(this));

        hideProgress();
    }

    private void startPurchase() {
        // Only an existing MONTHLY subscription is offered for replacement by YEARLY; the result
        // arrives through BillingPurchaseListener at onPurchaseResult.
        BillingHelper.getInstance().launchMonthlyToYearlyUpgradeFlow(getActivity(), Collections.singletonList(BillingHelper.SkuType.MONTHLY), BillingHelper.SkuType.YEARLY, new BillingPurchaseListener(this));
    }

    private void hideProgress() {
        getBinding().setPremium(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_premium_active;
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_premium);
    }

    @Override
    public void refresh() {
        AppLogger.logDebug(this, "onReadMoreClicked", "called");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_read_more_url)));
        startActivity(intent);
    }

    final void onBuyClicked(View v) {
        startPurchase();
    }

    @Override
    public void onBillingInitialized() {
        hideProgress();
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        AppLogger.logThrowableOnly(this, throwable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unbind in onStop, so the billing service binding spans only the started
        // period; onBillingInitialized reaches this fragment as the SetupListener.
        BillingHelper.getInstance().connectToBillingService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BillingHelper.getInstance().unbindPlayService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup toolbar
        PremiumActivity activity = (PremiumActivity) getActivity();
        // The host must be PremiumActivity; any other host fails this cast.
        activity.setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Runs once per view creation and again after a successful purchase, before the fragment
        // itself is bound as the view model.
        updatePremiumStatus();
        getBinding().setViewModel(this);
    }

    final void onPurchaseResult(BillingResult result, Purchase purchase) {
        // Success needs both a success result and a non-null purchase; if either is missing, the
        // attempt is reported as a failure.
        if (result.isSuccess() && purchase != null) {
            Analytics.trackPremiumSuccess(Analytics.PremiumActions.IN_APP_PURCHASE, 0);
            Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.YEARLY);

            // Saving the purchase, recording its order id and enabling features all come before
            // the status refresh, which reads the billing helper's stored purchase.
            BillingHelper.getInstance().savePurchase(purchase);
            SupportHelper.getInstance().setInAppOrder(purchase.getOrderId());
            PremiumManager.getInstance().enableFeaturesByStatus();

            // Uses the renewable label when the billing helper reports a current subscription, and
            // the plain subscription label otherwise.
            Analytics.PremiumStatusLabels status = BillingHelper.getInstance().isSubscribedNow() ? Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION_RENEWABLE : Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION;
            Analytics.trackPremiumStatus(status);

            updatePremiumStatus();
        } else {
            Analytics.trackPremiumFailure(Analytics.PremiumActions.IN_APP_PURCHASE);
        }
        AppLogger.logDebug(BillingHelper.class, "launchSubscriptionPurchaseFlow", "result: " + result.getMessage());
    }

    @Override
    public void onPurchaseHistoryRestored(boolean restored) {
        AppLogger.logDebug(this, "onPurchaseHistoryRestored", "in-app purchase restored: " + restored);
    }
}
