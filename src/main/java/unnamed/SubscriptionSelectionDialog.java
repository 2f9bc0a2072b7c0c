/*
 * Lets the user pick a monthly or yearly subscription and starts the matching billing flow.
 * setupDialog fills in the prices, links the two radio buttons so checking one clears the other,
 * and wires the buttons: Upgrade goes to submitPurchase and Cancel to onNegativeClicked.
 * submitPurchase dismisses right away, and the billing result arrives later through
 * SubscribeCallback or ReplaceSubscriptionCallback. handlePurchase then records the purchase,
 * updates premium state and notifies the optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.helper.SupportHelper;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.billing.Purchase;

public class SubscriptionSelectionDialog extends BaseBindingDialogFragment<SubscriptionSelectionDialogBinding>
{
    /**
     * Held weakly so the dialog does not keep the listener alive. It stays null until
     * setPurchaseListener runs, and a listener that has been collected is skipped.
     */
    private WeakReference<PurchaseCompleteListener> purchaseListener;

    public static SubscriptionSelectionDialog newInstance(FragmentActivity activity)
    {
        SubscriptionSelectionDialog dialog = new SubscriptionSelectionDialog();
        dialog.show(activity.getSupportFragmentManager(), SubscriptionSelectionDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.dialog_subscription_selection;
    }

    @Override
    protected void setupDialog(AlertDialog.Builder builder, SubscriptionSelectionDialogBinding binding)
    {
        // The subtitle gets the monthly price and the title the yearly price, both read from the
        // BillingHelper singleton each time the dialog is set up.
        binding.setSubtitle(BillingHelper.getInstance().getMonthlyPrice());
        binding.setTitle(BillingHelper.getInstance().getYearlyPrice());
        // Example: checking monthly makes syncYearlyCheck uncheck yearly, whose listener then
        // calls setChecked(true) on monthly. Monthly is already checked, so CompoundButton fires
        // no further event and the loop ends.
        binding.monthlyRadio.setOnCheckedChangeListener(new MonthlyToggleListener(binding));
        binding.yearlyRadio.setOnCheckedChangeListener(new YearlyToggleListener(binding));

        builder.setView(binding.getRoot());
        builder.setPositiveButton(R.string.upgrade, new PurchaseClickListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
    }

    static final void syncMonthlyCheck(SubscriptionSelectionDialogBinding binding, CompoundButton buttonView, boolean isChecked)
    {
        binding.monthlyRadio.setChecked(!isChecked);
    }

    static final void syncYearlyCheck(SubscriptionSelectionDialogBinding binding, CompoundButton buttonView, boolean isChecked)
    {
        binding.yearlyRadio.setChecked(!isChecked);
    }

    final void onPositiveClicked(DialogInterface dialog, int which)
    {
        submitPurchase();
    }

    final void onNegativeClicked(DialogInterface dialog, int which)
    {
        Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.NONE);
        dismiss();
    }

    private void submitPurchase()
    {
        BillingHelper.SkuType current = BillingHelper.getInstance().getCurrentSkuType();
        // Only the yearly radio decides the choice; if it is unchecked, MONTHLY is bought.
        BillingHelper.SkuType next = getBinding().yearlyRadio.isChecked() ? BillingHelper.SkuType.YEARLY : BillingHelper.SkuType.MONTHLY;
        // Example: current MONTHLY with yearly chosen starts the replacement flow from [MONTHLY]
        // to YEARLY, and so does current YEARLY with monthly chosen. Current NONE, or the same
        // type chosen again, starts a plain purchase.
        if(current != BillingHelper.SkuType.NONE && current != next)
        {
            BillingHelper.getInstance().launchMonthlyToYearlyUpgradeFlow(getActivity(), Collections.singletonList(current), next, new ReplaceSubscriptionCallback(this));
        }
        else
        {
            BillingHelper.getInstance().launchPurchaseFlow(getActivity(), next, new SubscribeCallback(this));
        }
        // The dialog is dismissed right after either flow is launched. handlePurchase later
        // touches no views, only singletons and the weak listener.
        dismiss();
    }

    final void onPurchaseResult(BillingResult result, Purchase purchase)
    {
        handlePurchase(result, purchase);
    }

    private void handlePurchase(BillingResult result, Purchase purchase)
    {
        // A success with a null purchase falls to the failure branch and is tracked as a failure.
        if(result.isSuccess() && purchase != null)
        {
            Analytics.trackPremiumSuccess(Analytics.PremiumActions.IN_APP_PURCHASE, 0);
            // A product id that matches neither MONTHLY nor YEARLY is still saved but sends no
            // purchase-type event.
            if (BillingHelper.SkuType.fromValue(purchase.getProductId()) == BillingHelper.SkuType.MONTHLY)
            {
                Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.MONTHLY);
            }
            else if (BillingHelper.SkuType.fromValue(purchase.getProductId()) == BillingHelper.SkuType.YEARLY)
            {
                Analytics.trackInAppPurchase(Analytics.InAppPurchaseActions.YEARLY);
            }
            BillingHelper.getInstance().savePurchase(purchase);
            SupportHelper.getInstance().setInAppOrder(purchase.getOrderId());
            PremiumManager.getInstance().checkAndCancelTrialIfNeeded();
            PremiumManager.getInstance().enableFeaturesByStatus();
            Analytics.trackPremiumStatus(BillingHelper.getInstance().isSubscribedNow() ? Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION_RENEWABLE : Analytics.PremiumStatusLabels.PREMIUM_SUBSCRIPTION);
            if(purchaseListener != null && purchaseListener.get() != null)
            {
                purchaseListener.get().onPurchaseComplete();
            }
        }
        else
        {
            Analytics.trackPremiumFailure(Analytics.PremiumActions.IN_APP_PURCHASE);
        }
        AppLogger.logDebug(BillingHelper.class, "launchSubscriptionPurchaseFlow", "result: " + result.getMessage());
    }


    public void setPurchaseListener(PurchaseCompleteListener purchaseListener)
    {
        this.purchaseListener = new WeakReference<>(purchaseListener);
    }
}
